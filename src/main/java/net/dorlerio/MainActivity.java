package net.dorlerio;

import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onBackPressed() {
    WebView webView = (getBridge() != null) ? getBridge().getWebView() : null;

    // 1) If WebView has history, go back normally
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return;
    }

    // 2) If at app home, minimize instead of exiting
    String url = (webView != null) ? webView.getUrl() : null;
    // Matches the home URL with or without its trailing slash.
    if (url != null && (url.equals("https://app-home.example/") || url.equals("https://app-home.example"))) {
      // Keeps the activity alive rather than finishing it.
      moveTaskToBack(true);
      return;
    }

    // 3) Let the page go back itself, or load its root path when it can't or is already there
    if (webView != null) {
      // Asynchronous with no result callback.
      webView.evaluateJavascript(
        "if(window.location.pathname!=='/'&&(window.navigation?window.navigation.canGoBack:window.history.length>1)){window.history.back();}else{window.location.assign('/');}",
        null
      );
      return;
    }

    // 4) Fallback: default behavior
    super.onBackPressed();
  }
}
