/*
 * Runs an H5 mini game in a WebView inside a panel view and swaps that panel with a small icon
 * when the game is minimized. The constructor loads the icon image, makes a click on the icon
 * reopen the panel, and sets up the WebView, which starts loading gameConfig.h5Url at once.
 * showPanel and minimizeToIcon chain two scale animations: one view shrinks to 0 and is hidden,
 * then the other grows to 1. The page calls back through a bridge registered as "androidJsObj" to
 * read playCollection or to ask to minimize or close. Mic changes go the other way, to named page
 * handlers.
 */
package com.dratavan.cutesound.avroom.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.JSInterface;
import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

/**
 * 小游戏 webview相关逻辑
 */
public class MiniGamePresenter implements View.OnClickListener {
    /**
     * The panel that holds the WebView; it is scaled, shown and hidden as one unit opposite the
     * icon.
     */
    private View view;
    private WebView webView;
    /**
     * Becomes null after closeGame; getPlayCollection then returns -1, and updateGameConfig treats
     * null as a changed config.
     */
    private WebGameConfigInfo gameConfig;
    private MiniGameJsInterface jsBridge;
    private ImageView icon; // 最小化后显示的图标

    public MiniGamePresenter(View view, ImageView icon, WebGameConfigInfo gameConfig){
        this.view = view;
        this.icon = icon;
        this.gameConfig = gameConfig;

        webView = view.findViewById(R.id.webview);
        ImageLoadUtils.loadImage(icon.getContext(), gameConfig.miniLogo, icon, R.drawable
                .default_cover);
        icon.setOnClickListener(this);
        icon.bringToFront();       // 把图标置于最前
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // A color of 0 and a background alpha of 0 make the WebView transparent, so only what the
        // page draws covers the room behind it.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        jsBridge = new MiniGameJsInterface(view.getContext(), webView, this);
        // The page script reaches the bridge by this exact name, so renaming it breaks every call
        // from the page.
        webView.addJavascriptInterface(jsBridge, "androidJsObj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                    error) {
                handler.cancel(); //证书校验失败时不加载页面
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        // The marker is appended to the WebView's own user agent string so the page can tell it
        // runs inside this app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                + "mengshengAppAndroid");
        // Loading starts in the constructor, so the game page is already loading before the panel
        // is first shown.
        webView.loadUrl(gameConfig.h5Url);
    }

    @Override
    public void onClick(View view) {
        showPanel();
    }

    /**
     * The panel is made visible at scale 0 first, so it takes no visible space until the icon has
     * shrunk. The panel animator's listener is set to null because ViewPropertyAnimator keeps its
     * last listener, and a listener left over from minimizeToIcon or closeGame would hide the
     * panel again when it finishes growing.
     */
    public void showPanel(){
        view.setVisibility(View.VISIBLE);
        view.setScaleX(0);
        view.setScaleY(0);
        icon.animate()
                .scaleX(0)
                .scaleY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        icon.setVisibility(View.GONE);
                        view.animate()
                                .setListener(null)
                                .scaleX(1)
                                .scaleY(1)
                                .start();
                    }
                })
                .start();
    }

    /**
     * Reloads only when there is no current config or the URL differs. For example, the same URL
     * with the panel visible returns at once, the same URL with the panel hidden only runs
     * showPanel, and a new URL replaces the config, reloads the page and icon image, then shows
     * the panel.
     */
    public void updateGameConfig(@NonNull WebGameConfigInfo gameConfig){
        if (this.gameConfig == null
                || this.gameConfig.h5Url == null
                || !this.gameConfig.h5Url.equals(gameConfig.h5Url)) {
            this.gameConfig = gameConfig;
            webView.loadUrl(gameConfig.h5Url);
            ImageLoadUtils.loadImage(icon.getContext(), gameConfig.miniLogo, icon, R.drawable
                    .default_cover);
        }else{
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
        }

        showPanel();
    }

    /**
     * 最小化为图标
     */
    public void minimizeToIcon(){
        icon.setVisibility(View.VISIBLE);
        icon.setScaleX(0);
        icon.setScaleY(0);
        view.animate()
                .scaleX(0)
                .scaleY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        icon.animate()
                                .setListener(null)
                                .scaleX(1)
                                .scaleY(1)
                                .start();
                    }
                })
                .start();


    }

    /**
     * 关闭游戏
     */
    public void closeGame(){
        // The shared room config is cleared before the visibility check, so it is reset even when
        // nothing is on screen.
        AvRoomDataManager.get().setGameConfig(null);
        gameConfig = null;

        // 都已经不显示了，就不重复操作了
        if (view.getVisibility() == View.GONE
                && icon.getVisibility() == View.GONE) {
            return;
        }

        // If the panel is showing, the icon is hidden at once and the page is blanked only after
        // the panel has shrunk. Otherwise only the icon is on screen, so the panel is hidden and
        // blanked right away while the icon shrinks.
        if (view.getVisibility() == View.VISIBLE) {
            icon.setVisibility(View.GONE);
            view.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view.setVisibility(View.GONE);
                            // Replacing the page with about:blank unloads the game so it no longer
                            // runs in the hidden WebView.
                            webView.loadUrl("about:blank");
                        }
                    })
                    .start();
        }else {
            view.setVisibility(View.GONE);
            webView.loadUrl("about:blank");
            icon.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            icon.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Returns -1 when no game config is set, for example after closeGame.
     */
    private int getPlayCollection() {
        if (gameConfig != null) {
            return gameConfig.playCollection;
        }else{
            return -1;
        }
    }

    /**
     * 用户下麦
     */
    public void onUserDownMic(){
        if (jsBridge != null) {
            // Passes only the handler name; callJsInterface in the base class makes the call into
            // the page.
            jsBridge.callJsInterface("userDownMicHandler");
        }
    }

    /**
     * 用户上麦
     */
    public void onUserUpMic(int micPosition){
        if (jsBridge != null) {
            // The mic position goes to the page handler as its argument.
            jsBridge.callJsInterface("userUpMicHandler", micPosition);
        }
    }


    /**
     * Static nested class, so it reaches the presenter only through the explicit field set in its
     * constructor.
     */
    private static class MiniGameJsInterface extends JSInterface {

        private MiniGamePresenter presenter;

        public MiniGameJsInterface(Context context, WebView webView, @NonNull MiniGamePresenter
                presenter) {
            super(context, webView);
            this.presenter = presenter;
        }

        @JavascriptInterface
        public int getPlayCollection(){
            // Answers the page directly without posting, so gameConfig is read on the thread
            // WebView uses for bridge calls.
            return presenter.getPlayCollection();
        }

        @JavascriptInterface
        public void minimizeMiniGame(){
            // Bridge methods are not called on the UI thread, so any view work is posted through
            // the handler before the animations run.
            handler.post(() -> presenter.minimizeToIcon());
        }

        @JavascriptInterface
        public void closeMiniGame(){
            handler.post(() -> presenter.closeGame());
        }
    }

}
