/*
 * Builds the main activity under Robolectric, takes its bridge's WebView, and passes a hand-made
 * request for the localhost root through that view's WebViewClient, expecting the intercepted
 * response body to contain the app name.
 */
package com.RalmeLix.com;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainActivityTest {
  @Test
  public void openingTheAppServesItsIndexPage() throws Exception {
    // A WebView package is registered before the activity is set up below.
    PackageInfo webViewPackage = new PackageInfo();
    webViewPackage.packageName = "com.android.webview";
    webViewPackage.versionName = "120";
    ShadowWebView.setCurrentWebViewPackage(webViewPackage);
    WebView webView = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
    // The proxy answers getUrl with the root URL and every other call with an empty map.
    WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WebResourceRequest.class},
        (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : java.util.Map.of());
    // The whole response stream is read and decoded with the platform default charset before the
    // text check.
    assertTrue(new String(webView.getWebViewClient().shouldInterceptRequest(webView, request).getData().readAllBytes())
        .contains("RalmeLix"));
  }
}
