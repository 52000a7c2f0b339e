/*
 * Loads the current user's details to collect the ids of their personality labels, then loads the
 * labels of the requested type and shows them in a three-column grid with those ids marked.
 * Tapping a cell adds or removes its id in the chosen set. The save button sends all chosen ids
 * joined by commas and, on success, returns RESULT_OK and closes. The type extra picks both the
 * list that is loaded and the list that is saved.
 */
package com.dratavan.cutesound.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.LabelsBinding;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 我的标签: 可选的标签中标出自己的, 点一下选上或取消, 保存后关闭
 */
@ContentLayout(R.layout.activity_my_labels)
public class MyLabelsActivity extends BaseVmActivity<LabelsBinding, BaseViewModel> {

    /**
     * The caller gets the result under requestCode; type travels in the "type" extra.
     */
    public static void start(android.app.Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, MyLabelsActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Read in init; it is 0 when the extra is absent.
     */
    private int type;
    /**
     * Holds each label id once, in the order added, which is also the order in which they are
     * saved.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();
    private BaseQuickAdapter<UserDetail.PersonLabelListBean, BaseViewHolder> adapter;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("我的标签");
        type = getIntent().getIntExtra("type", 0);
        adapter = new BaseQuickAdapter<UserDetail.PersonLabelListBean, BaseViewHolder>(R.layout.item_label_list) {
            @Override
            protected void convert(BaseViewHolder helper, UserDetail.PersonLabelListBean item) {
                helper.setText(R.id.tv_label, item.getName());
                // The selected state shows whether the item's id is in chosen.
                helper.getView(R.id.tv_label).setSelected(chosen.contains(item.getId()));
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            int id = adapter.getItem(position).getId();
            // remove returns false when the id was not chosen, so a tap either unselects or
            // selects.
            if (!chosen.remove(id)) {
                chosen.add(id);
            }
            // Only the tapped cell rebinds to show its new state.
            adapter.notifyItemChanged(position);
        });
        mBinding.labelsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.labelsRecyclerView.setAdapter(adapter);
        long uid = AuthModel.get().getCurrentUid();
        // flatMap orders the two requests so that chosen is filled before the label list arrives
        // and binds; an error from either one ends the chain with a toast.
        mCompositeDisposable.add(UserModel.get().getUserDetail(uid, AuthModel.get().getTicket(), uid)
                .flatMap(detail -> {
                    // the personality labels the page shows are marked
                    if (detail.getPersonLabelList() != null) {
                        for (UserDetail.PersonLabelListBean label : detail.getPersonLabelList()) {
                            chosen.add(label.getId());
                        }
                    }
                    return UserModel.get().getLabels(type);
                })
                .subscribe(adapter::setNewData, e -> toast(e.getMessage())));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // Example: ids chosen as 3 and then 7 are sent as "3,7".
            mCompositeDisposable.add(UserModel.get().saveLabels(type, TextUtils.join(",", chosen))
                    .subscribe(message -> {
                        // The result is set and the page closes only on success; on an error the
                        // page stays open.
                        toast(message);
                        setResult(RESULT_OK);
                        finish();
                    }, e -> toast(e.getMessage())));
        }
    }
}
