/*
 * Shows a short toast whenever MainActivity's WebView reports a loading error through this
 * callback, which receives the error code, description and failing URL.
 */
package org.Welrifen.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class ErrorWebViewClient extends WebViewClient
{
    private MainActivity activity;

    public ErrorWebViewClient(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onReceivedError(WebView webView, int code, String desc, String failingUrl)
    {
        Toast.makeText(activity.getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
    }
}
