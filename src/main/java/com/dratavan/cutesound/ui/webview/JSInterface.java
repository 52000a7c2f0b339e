package com.dratavan.cutesound.ui.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 网页与 app 之间的桥: 网页调来的方法在子类里用 @JavascriptInterface 标出, 要动界面时经 handler
 * 回到主线程; callJsInterface 调网页里的 js 方法
 */
public class JSInterface {
    protected final Context context;
    protected final WebView webView;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public JSInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** 调网页里名为 method 的 js 方法, 参数按顺序给出(文字按 js 字符串转义加引号, % 写成 %25, 因为 javascript: 网址会先解码) */
    public void callJsInterface(String method, Object... args) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            Object arg = args[i];
            js.append(arg instanceof CharSequence ? JSONObject.quote(arg.toString()).replace("%", "%25") : String.valueOf(arg));
        }
        js.append(')');
        handler.post(() -> webView.loadUrl(js.toString()));
    }
}
