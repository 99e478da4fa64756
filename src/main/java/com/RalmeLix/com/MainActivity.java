/*
 * Subclasses Capacitor's BridgeActivity with an empty body, so all behavior comes from the
 * inherited bridge activity.
 */
package com.RalmeLix.com;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
