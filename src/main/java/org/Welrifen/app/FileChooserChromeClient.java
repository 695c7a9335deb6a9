/*
 * Answers a web page's file-input request by handing the WebView's callback to MainActivity and
 * launching the chooser intent the WebView built, with request code 100.
 * MainActivity.onActivityResult later delivers the picked files through that callback and clears
 * it, so only one callback is pending at a time.
 */
package org.Welrifen.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

final class FileChooserChromeClient extends WebChromeClient
{
    private MainActivity activity;
    FileChooserChromeClient(MainActivity mainActivity)
    {
        this.activity=mainActivity;
    }
    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback uploadFile, FileChooserParams ChooserParams)
    {
        // An earlier request that is still pending is answered with null, which cancels it, before
        // its callback is replaced.
        if(activity.filePathCallback != null)
        {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback=null;
        }
        activity.filePathCallback=uploadFile;

        Intent intent = ChooserParams.createIntent();
        try{
            activity.startActivityForResult(intent,100);
        }
        catch (ActivityNotFoundException e){
            // No app can handle the intent, so the stored callback is dropped and false is
            // returned, meaning the request was not handled here.
            activity.filePathCallback = null;
            Toast.makeText(activity.getApplicationContext(),"Connot Open File",Toast.LENGTH_LONG).show();
            return false;
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            Intent inter = new Intent(Intent.ACTION_GET_CONTENT);
            inter.addCategory(Intent.CATEGORY_OPENABLE);
            inter.setType("*/*");

            Intent Choo = new Intent(Intent.ACTION_CHOOSER);
            Choo.putExtra(Intent.EXTRA_INTENT,inter);
            activity.startActivityForResult(Choo,1);
        }
        return true;
    }
}
