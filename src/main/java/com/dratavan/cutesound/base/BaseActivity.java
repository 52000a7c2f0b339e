/*
 * Gives every screen of the app the same base: a title bar looked up by id, a confirm dialog made
 * on first use, a status text over the content, toasts, and an Rx lifecycle fed from onCreate and
 * onDestroy. The static helpers layoutOf and bindClicks are shared with the fragment bases. They
 * read a screen's layout from its annotation and hook clicks into a data-bound layout.
 */
package com.dratavan.cutesound.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_library.annotation.ActLayoutRes;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.annotation.LayoutId;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens: title bar, dialog manager, status text, toasts and Rx lifecycle.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Indexes of "click" and "viewModel" in the mapper's sKeys. */
    static final int BR_CLICK = 17;
    static final int BR_VIEW_MODEL = 93;

    protected Context mContext;
    protected TitleBar mTitleBar;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Carries only CREATE and DESTROY; bindToLifecycle turns these into the point where bound
     * streams end.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private final ScreenStatus status = new ScreenStatus();
    private ConfirmDialog dialogManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        lifecycle.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after each setContentView, so mTitleBar follows whatever layout the screen set, and
        // is null if that layout has no title_bar.
        mTitleBar = findViewById(R.id.title_bar);
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out before the disposables are cleared and the dialog closed, so streams
        // bound to the lifecycle end while the screen still exists.
        lifecycle.onNext(ActivityEvent.DESTROY);
        mCompositeDisposable.clear();
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * The layout a screen's @ContentLayout, @LayoutId or @ActLayoutRes names, 0 if none.
     */
    static int layoutOf(Class<?> type) {
        ContentLayout content = type.getAnnotation(ContentLayout.class);
        if (content != null) {
            // A value of 0 counts as not set and falls back to layout, so @ContentLayout(value =
            // 0, layout = L) gives L. The annotations are tried in this order, so a class with
            // both @ContentLayout and @LayoutId gets the @ContentLayout layout.
            return content.value() != 0 ? content.value() : content.layout();
        }
        LayoutId id = type.getAnnotation(LayoutId.class);
        if (id != null) {
            return id.value();
        }
        ActLayoutRes act = type.getAnnotation(ActLayoutRes.class);
        if (act != null) {
            return act.layout();
        }
        return 0;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Per RxLifecycle, a stream subscribed after CREATE completes on DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycle);
    }

    public ConfirmDialog getDialogManager() {
        // Made on first use and kept, so every caller shares one dialog, which onDestroy closes.
        if (dialogManager == null) {
            dialogManager = new ConfirmDialog(this);
        }
        return dialogManager;
    }

    public void initTitleBar(String title) {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            // The title bar's left button closes the screen.
            mTitleBar.setLeftClickListener(v -> finish());
        }
    }

    public void initTitleWhiteBar(String title) {
        // Both variants set the title and back button first, then change only a colour; with no
        // title_bar in the layout they do nothing.
        initTitleBar(title);
        if (mTitleBar != null) {
            mTitleBar.setBackgroundColor(Color.WHITE);
        }
    }

    public void initTitle333Bar(String title) {
        initTitleBar(title);
        if (mTitleBar != null) {
            mTitleBar.setTitleColor(0xFF333333);
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        // No screen here closes on a swipe, so there is nothing to turn off.
    }

    /**
     * Clicks of the views a screen gives itself as listener; screens override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Whether what the screen holds may be submitted.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Makes listener the click listener of the binding's "click" variable, if it has one, and of
     * each view with an id that the layout marks clickable.
     */
    static void bindClicks(ViewDataBinding binding, View.OnClickListener listener) {
        // setVariable just returns false when the layout declares no click variable, so layouts
        // without one still get the per-view listeners.
        binding.setVariable(BR_CLICK, listener);
        setClickListeners(binding.getRoot(), listener);
    }

    private static void setClickListeners(View view, View.OnClickListener listener) {
        // A view is skipped when it is not clickable, has no id, or already has its own listener,
        // so listeners set in the layout or earlier are kept. Children are visited whatever
        // happened to their parent.
        if (view.isClickable() && view.getId() != View.NO_ID && !view.hasOnClickListeners()) {
            view.setOnClickListener(listener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListeners(group.getChildAt(i), listener);
            }
        }
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }

    public void showLoading() {
        // The status text goes over android.R.id.content, the whole content area, starting below
        // any title bar that ScreenStatus finds there.
        status.show(findViewById(android.R.id.content), getString(R.string.status_loading));
    }

    public void showNoData() {
        showNoData(getString(R.string.status_no_data));
    }

    public void showNoData(String message) {
        status.show((ViewGroup) findViewById(android.R.id.content), message);
    }

    public void showNoData(int drawableRes, String message) {
        status.show((ViewGroup) findViewById(android.R.id.content), message, drawableRes);
    }

    public void showNetworkErr() {
        // Unlike the fragment version, no reload tap is attached here.
        status.show(findViewById(android.R.id.content), getString(R.string.status_network_error));
    }

    public void hideStatus() {
        status.hide();
    }
}
