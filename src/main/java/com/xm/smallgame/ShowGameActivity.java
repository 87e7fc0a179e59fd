/*
 * Full-screen page that shows the URL passed in the "url" extra in a WebView, keeps followed links
 * inside it and lets the back key step through its history before leaving.
 */
package com.xm.smallgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xm.smallprogram.R;

public class ShowGameActivity extends Activity {

    private WebView webView;
    private Intent intent;//用于取出上一个activity传下来的url
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.web_layout);

        intent = getIntent();

        // An empty extra leaves url as "", which is then loaded as it is.
        if (!intent.getStringExtra("url").equals("")) {
            url = intent.getStringExtra("url");
        }

        webView = (WebView) findViewById(R.id.web_pkg);

        Log.e("edlog", "url=" + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

    }


    class JS {
        @JavascriptInterface
        public void SendEvent(String key) {
            Log.i("edlog", "事件传递:" + key);
        }
    }


    //游戏中点击返回按钮，返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
