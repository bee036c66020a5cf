// Stands in for Capacitor: shows a WebView on server.url of assets/capacitor.config.json.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.InputStream;

import org.json.JSONObject;

public class BridgeActivity extends Activity {
  private Bridge bridge;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    bridge = new Bridge(webView);
    try (InputStream in = getAssets().open("capacitor.config.json")) {
      // Without a server.url this stub throws, unlike Capacitor, which serves the bundled web
      // assets.
      webView.loadUrl(new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("server").getString("url"));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Bridge getBridge() {
    return bridge;
  }
}
