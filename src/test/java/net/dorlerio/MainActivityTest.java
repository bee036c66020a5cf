/*
 * Robolectric tests of MainActivity, launched through the package's launcher intent. JUnit
 * rebuilds the fields for every test, so each test starts with a freshly set-up activity whose
 * WebView has already loaded the configured home page. Back presses are then checked through what
 * the shadow WebView recorded.
 */
package net.dorlerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("net.dorlerio");
  /**
   * setup() runs onCreate, so the bridge and its WebView exist before the shadow is taken.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
  private final ShadowWebView webView = shadowOf(activity.getBridge().getWebView());

  @Test
  public void startOpensConfiguredHome() {
    assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    assertEquals("https://app-home.example", webView.getLastLoadedUrl());
  }

  @Test
  public void backGoesBackInHistory() {
    webView.setCanGoBack(true);
    activity.onBackPressed();
    assertEquals(1, webView.getGoBackInvocations());
  }

  @Test
  public void backAtHomeMovesTaskToBack() {
    activity.onBackPressed();
    assertTrue(shadowOf(activity).isTaskMovedToBack() && !activity.isFinishing());
  }

  @Test
  public void backElsewhereLetsPageGoBack() {
    // The shadow records this URL but leaves canGoBack false, so only the JavaScript
    // history.back() path is left.
    activity.getBridge().getWebView().loadUrl("https://app-home.example/page");
    activity.onBackPressed();
    assertTrue(webView.getLastEvaluatedJavascript().contains("history.back()"));
  }

  @Test
  public void backWithoutBridgeFinishes() {
    // Without setup(), onCreate never runs, so this stub's bridge stays null.
    MainActivity created = Robolectric.buildActivity(MainActivity.class).get();
    created.onBackPressed();
    assertTrue(created.isFinishing());
  }
}
