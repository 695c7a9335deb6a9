/*
 * Hosts the web app in a WebView: onCreate asks for storage and camera permissions, configures the
 * WebView, loads the page and installs the error and file-chooser clients. filePathCallback is
 * shared with FileChooserChromeClient, which sets it before starting a chooser, while
 * onActivityResult hands the result back and clears it. The Back key walks the WebView history
 * before closing the activity.
 */
package org.Welrifen.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

        private WebView webView;
        /**
         * Pending file-upload callback: FileChooserChromeClient sets it, and onActivityResult
         * answers it and sets it to null, so null means no chooser is open.
         */
        ValueCallback filePathCallback;

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (requestCode == 100) {
                if (filePathCallback == null) {
                    return;
                }
                // parseResult turns the chooser result into an array of Uris, or null when the
                // user cancelled, and the page receives that value as is.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                // Clearing it lets the next file input start a fresh request.
                filePathCallback = null;

            }
        }
        else {
            if(requestCode==1)
                return;
            else Toast.makeText(getApplicationContext(),"Failed",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
        {
            super.onCreate(bundle);
            setContentView(R.layout.activity_main);
            webView = findViewById(R.id.webview);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both permissions are requested together if either one is missing. The page loads
                // at once, without waiting for the user's answer.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    android.support.v4.app.ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }
            }
            assert webView != null;
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // File and content URLs are blocked, and zoom is turned off so the page keeps its own
            // layout.
            settings.setAllowFileAccess(false);
            this.webView.getSettings().setSupportZoom(false);
            this.webView.getSettings().setBuiltInZoomControls(false);
            this.webView.getSettings().setAllowContentAccess(false);

            // On Lollipop and later, plain HTTP resources on a secure page are refused. Hardware
            // layering is used on every level except below KitKat, where software layering is used
            // instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }


            else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            else{
                this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            webView.setWebViewClient(new ErrorWebViewClient(this));
            settings.setJavaScriptEnabled(true);
            this.webView.loadUrl("https://shop.example/");
            webView.setWebViewClient(new ErrorWebViewClient(this));
            webView.setWebChromeClient(new FileChooserChromeClient(this));
        }

    @Override
    public boolean onKeyDown(int code, KeyEvent keyEvent){

        // Back presses are consumed here: they go back one page in the WebView history, and only
        // when there is none does the activity finish. Other keys fall through to the default
        // handling.
        if(keyEvent.getAction()==keyEvent.ACTION_DOWN)
        {

            switch (code){
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack())
                       webView.goBack();
                    else
                        finish();
                    return true;
            }
        }
        return super.onKeyDown(code,keyEvent);
    }
}
