/*
 * Robolectric tests of MainActivity: the permissions it asks for at start, the WebView settings
 * and clients it installs, the toast shown on a load error, the back key, and the file-chooser
 * round trip. JUnit makes a new test instance for each method, so the field initializers give
 * every test a fresh, resumed activity. The nested shadow is registered through @Config so that
 * FileChooserParams.parseResult can be called under Robolectric.
 */
package org.Welrifen.app;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowFileChooserParams.class)
public class MainActivityTest {
    /** Test stand-in for the WebView provider's parseResult, which Robolectric lacks: the picked Uri for RESULT_OK, else null. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK ? new Uri[] {data.getData()} : null;
        }
    }

    private static final WebChromeClient.FileChooserParams PARAMS = new WebChromeClient.FileChooserParams() {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    };

    /**
     * setupActivity runs create, start and resume first, so the permission request and the first
     * page load have already happened when a test begins.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final WebView webView = activity.findViewById(R.id.webview);

    @Test
    public void asksPermissionsAndLoadsShop() {
        // Both permissions must go out in one request and in this order;
        // getLastRequestedPermission sees it because the activity asks during setup.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.supportZoom() || settings.getBuiltInZoomControls());
        assertFalse(settings.getAllowFileAccess() || settings.getAllowContentAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://shop.example/", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient() instanceof ErrorWebViewClient);
        assertTrue(shadow.getWebChromeClient() instanceof FileChooserChromeClient);
    }

    @Test
    public void permissionsAskedUnlessBothGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Granting storage alone is not enough: the new activity still asks for both permissions,
        // so the request is all or nothing.
        assertEquals(2, shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Grants stay on the application for the rest of the test, so this third activity sees
        // both and records no request at all.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void failedLoadShowsToast() {
        // Calls the client's error callback directly instead of failing a real load; the toast
        // text is compared exactly.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "lookup failed", "http://shop.example/");
        assertEquals("Failed loading app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyGoesBackInHistoryElseCloses() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(webView).setCanGoBack(true);
        // When the WebView has history, back is consumed, goBack runs once, and the activity stays
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        // With no history, back is still reported as handled, but the activity finishes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedFileReachesPageCallback() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        // Robolectric records the startup permission request as a started-for-result intent, so it
        // has to be drained before the picker can be checked.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission request at start
        assertTrue(chrome.onShowFileChooser(webView, first::add, PARAMS));
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult()); // the picker alone starts
        assertTrue(chrome.onShowFileChooser(webView, second::add, PARAMS));
        assertEquals(Arrays.asList((Object) null), first);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        Uri picked = Uri.parse("content://files/1");
        // receiveResult delivers to onActivityResult with request code 100, and the shadowed
        // parseResult turns the data into the array the page callback receives.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, (Uri[]) second.get(0));
        // Repeating the same result adds nothing, because the callback is used up after one
        // delivery.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, second.size());
    }

    @Test
    public void noPickerAppShowsToast() {
        // checkActivities(true) makes starting an intent that nothing resolves throw, so the
        // picker cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The chooser must then return false, show the toast with its exact spelling, and leave no
        // pending callback behind.
        assertFalse(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> { }, PARAMS));
        assertEquals("Connot Open File", ShadowToast.getTextOfLatestToast());
        assertNull(activity.filePathCallback);
    }
}
