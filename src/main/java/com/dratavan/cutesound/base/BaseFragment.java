/*
 * Gives every fragment the same base. onCreateView wraps the content from createContentView in a
 * new FrameLayout, which also hosts the status text. onViewCreated then binds ButterKnife and
 * calls onFindViews, onSetListener and initiate in that order. A lifecycle subject is fed from
 * attach to destroy, and the fragment listens to its manager's back stack from onCreate to
 * onDestroy. The confirm dialog is made on first use and closed in onDestroy.
 */
package com.dratavan.cutesound.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's fragments: inflates getRootLayoutId(), then calls onFindViews, onSetListener
 * and initiate; status text, toasts, dialog manager and Rx lifecycle.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, FragmentManager.OnBackStackChangedListener {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Fed ATTACH, CREATE, CREATE_VIEW, DESTROY_VIEW and DESTROY; bindToLifecycle and
     * bindUntilEvent end streams on these.
     */
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private final ScreenStatus status = new ScreenStatus();
    /**
     * The wrapper returned from onCreateView; the status text is added to it over the content.
     */
    private FrameLayout statusParent;
    private ConfirmDialog dialogManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        lifecycle.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE);
        // Removed again in onDestroy, so onBackStackChanged is called only between the two.
        getFragmentManager().addOnBackStackChangedListener(this);
        if (getArguments() != null) {
            // Only when arguments were set; a fragment made without them never gets
            // onInitArguments.
            onInitArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = createContentView(inflater, container);
        statusParent = new FrameLayout(inflater.getContext());
        if (mView != null) {
            // With no layout the wrapper stays empty but is still returned, so the status text
            // always has a parent once the view exists.
            statusParent.addView(mView);
        }
        return statusParent;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        int layout = getRootLayoutId();
        // 0, the default of getRootLayoutId, means no content.
        return layout == 0 ? null : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
        // Views are bound before the hooks run, so onFindViews, onSetListener and initiate can use
        // ButterKnife fields.
        ButterKnife.bind(this, view);
        onFindViews();
        onSetListener();
        initiate();
    }

    @Override
    public void onDestroyView() {
        // Sent before super, so streams bound to the view end while it still exists.
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // DESTROY goes out first so bound streams end. Then the back-stack listener, disposables
        // and dialog are released before super.
        lifecycle.onNext(FragmentEvent.DESTROY);
        getFragmentManager().removeOnBackStackChangedListener(this);
        mCompositeDisposable.clear();
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
        super.onDestroy();
    }

    public int getRootLayoutId() {
        return 0;
    }

    protected void onInitArguments(Bundle argument) {
    }

    public void onFindViews() {
    }

    public void onSetListener() {
    }

    public void initiate() {
    }

    public void onReloadData() {
    }

    /** 宿主把按键交给页面; 返回 true 表示已处理 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Per RxLifecycle, a stream subscribed after CREATE_VIEW ends at DESTROY_VIEW, and one
        // subscribed after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindFragment(lifecycle);
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        // Ends the stream at the given event, whatever the current one is.
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public void start(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    public ConfirmDialog getDialogManager() {
        if (dialogManager == null) {
            // Made on first use with the host activity and kept, so all callers share it.
            dialogManager = new ConfirmDialog(getActivity());
        }
        return dialogManager;
    }

    /**
     * Clicks of the views a screen gives itself as listener; screens override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Called when the back stack of the fragment manager holding this fragment changes.
     */
    @Override
    public void onBackStackChanged() {
    }

    /**
     * A new intent for the activity that shows this fragment; fragments that care override it.
     */
    public void onNewIntent(Intent intent) {
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    /**
     * A centred text for a list with no rows.
     */
    public View getEmptyView(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        // Fills the parent both ways, so the text is centred in the whole list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void showLoading() {
        // Goes into the fragment's own wrapper, so it covers only this fragment, not the whole
        // screen.
        status.show(statusParent, getString(R.string.status_loading));
    }

    public void showNoData() {
        showNoData(getString(R.string.status_no_data));
    }

    public void showNoData(String message) {
        status.show(statusParent, message);
    }

    public void showNoData(int drawableRes, String message) {
        status.show(statusParent, message, drawableRes);
    }

    public void showNetworkErr() {
        status.show(statusParent, getString(R.string.status_network_error));
        // Set after show, because show clears any earlier listener; a tap then calls onReloadData.
        status.setOnClickListener(getLoadListener());
    }

    /**
     * What a tap on the network-error text does: the screen's onReloadData (nothing unless the
     * screen retries there).
     */
    public View.OnClickListener getLoadListener() {
        return v -> onReloadData();
    }

    public void hideStatus() {
        status.hide();
    }
}
