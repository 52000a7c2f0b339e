/*
 * Shows one moment as the list's header with its comments below it. After a comment is sent or a
 * like is refused, it reloads both from the server. The moment id comes from the intent extra and
 * is used by every request. Each request is bound to the activity's lifecycle and shows its error
 * as a toast.
 */
package com.yueda.siyu.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.MeCircleItemBinding;
import com.dratavan.xchat_android_core.circle.bean.CommentsBean;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;

/**
 * 动态详情(文字动态): 动态和它的评论, 发评论, 可点赞
 */
public class CircleDetailActivity extends BaseActivity {

    private static final String EXTRA_ID = "id";

    private final CircleViewModel viewModel = new CircleViewModel();
    private MeCircleItemBinding circleBinding;
    private BaseAdapter<CommentsBean> adapter;
    private String id;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        initTitleBar(getString(R.string.circle_detail_title));
        // This id is used by every later request; start always puts it into the intent.
        id = getIntent().getStringExtra(EXTRA_ID);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The moment row is inflated with the list as its parent but is not attached, then added
        // as the adapter's header. It scrolls with the comments, and its binding is kept here for
        // later updates.
        circleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_circle, recyclerView, false);
        adapter = new BaseAdapter<>(R.layout.item_circle_comment, 18);
        adapter.addHeaderView(circleBinding.getRoot());
        recyclerView.setAdapter(adapter);

        EditText commentEdit = findViewById(R.id.et_comment);
        // On success the input box is cleared and the page reloads. On failure the typed text
        // stays, so the user can try again.
        findViewById(R.id.tv_send).setOnClickListener(v -> viewModel.addComment(id, commentEdit.getText().toString())
                .compose(bindToLifecycle())
                .subscribe(comment -> {
                    commentEdit.setText("");
                    load();
                }, e -> ToastUtils.show(e.getMessage())));
        load();
    }

    /**
     * The moment (its comment count too) and its comments, newest first.
     */
    private void load() {
        // The two requests run independently, so either part of the page can refresh even while
        // the other fails.
        viewModel.getCircle(id)
                .compose(bindToLifecycle())
                .subscribe(this::show, e -> ToastUtils.show(e.getMessage()));
        viewModel.getComments(id)
                .compose(bindToLifecycle())
                .subscribe(adapter::setNewData, e -> ToastUtils.show(e.getMessage()));
    }

    private void show(MeCircleBean circle) {
        circleBinding.setBean(circle);
        // The listener is set again on each show, so the next tap uses the latest moment from the
        // server and its current like state.
        circleBinding.thumbFrame.setOnClickListener(v -> like(circle));
    }

    /**
     * Likes the moment, or takes the like back, as the picture and video detail does; the page shows the server's state.
     */
    private void like(MeCircleBean circle) {
        // A moment not yet liked (0) sends 1; any other value sends -1 to take the like back.
        viewModel.toggleThumbsUp(circle, circle.getIsThumbsup() == 0 ? 1 : -1)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // A successful answer carries the updated moment, which replaces the
                        // header without reloading the comments.
                        show(result.getData());
                    } else {
                        // 206: liked or taken back meanwhile elsewhere; the page takes the server's state
                        ToastUtils.showToast(result.getMessage());
                        load();
                    }
                }, e -> ToastUtils.show(e.getMessage()));
    }
}
