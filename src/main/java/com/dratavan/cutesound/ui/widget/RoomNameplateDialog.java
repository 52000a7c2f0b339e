/*
 * Activity presented as a dialog that announces nameplates the user has received. start packs a
 * display type and the nameplate list into intent extras, and init reads them back. init then
 * shows either the single or the multiple layout and fills the title and the image or grid. The
 * receive button opens MyDecorationActivity and finishes this screen; both the page view and the
 * button tap are logged as statistics events.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.DialogRoomNameplateBinding;
import com.dratavan.cutesound.decoration.view.MyDecorationActivity;
import com.dratavan.cutesound.room.adapter.RoomNameplateDialogListAdapter;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.dratavan.xchat_android_core.room.bean.NameplateBean;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;

@ContentLayout(R.layout.dialog_room_nameplate)
public class RoomNameplateDialog extends BaseVmActivity<DialogRoomNameplateBinding, BaseViewModel> {
    /**
     * Display types carried in the "type" extra; any other value hides both the single and the
     * multiple layout.
     */
    public static final int TYPE_SINGLE = 1;//单个铭牌
    public static final int TYPE_MULTIPLE = 6;//多个铭牌

    public static void start(@NonNull Context mCurrentContext, int type, @NonNull ArrayList<NameplateBean> list) {
        Intent intent = new Intent(mCurrentContext, RoomNameplateDialog.class);
        // NEW_TASK lets the activity be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        // The list travels as a Serializable extra and is read back with getSerializableExtra in
        // init.
        intent.putExtra("list", list);
        mCurrentContext.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        StatisticManager.Instance().onEvent(
                "Page_Home_Person_Nameplate",
                "首页-个人-主播邀请铭牌弹窗");
        // A missing type falls back to TYPE_SINGLE.
        final int type = getIntent().getIntExtra("type", TYPE_SINGLE);
        // The list is read back with an unchecked cast, so this screen relies on being launched
        // through start, which always puts a list under "list".
        @SuppressWarnings("unchecked") ArrayList<NameplateBean> list = (ArrayList<NameplateBean>) getIntent().getSerializableExtra("list");

        mBinding.closeButton.setOnClickListener(v -> finish());

        mBinding.singleLayout.setVisibility(type == TYPE_SINGLE ? View.VISIBLE : View.GONE);
        mBinding.multipleLayout.setVisibility(type == TYPE_MULTIPLE ? View.VISIBLE : View.GONE);


        // An empty list leaves the title and images unset and only shows an error toast; the close
        // and receive buttons still work.
        if (list.size() > 0) {
            if (type == TYPE_SINGLE) {

                mBinding.titleText.setText("恭喜你获得一张铭牌\n快去制作你的专属铭牌吧！");
                // Single mode shows only the first nameplate's picture.
                ImageLoadUtils.loadImage(this, list.get(0).getPic(), mBinding.nameplateImage);

            } else if (type == TYPE_MULTIPLE) {

                // The list size fills the count in the title; three nameplates give "3".
                mBinding.titleText.setText(String.format("恭喜你获得%s张铭牌\n快去制作你的专属铭牌吧！", list.size()));
                // Multiple mode lays the nameplates out in a two-column grid.
                mBinding.nameplateList.setLayoutManager(new GridLayoutManager(this, 2));
                mBinding.nameplateList.addItemDecoration(new GridSpacingItemDecoration(this, 2, 22));
                RoomNameplateDialogListAdapter adapter = new RoomNameplateDialogListAdapter(R.layout.item_room_nameplate_dialog, 55);
                mBinding.nameplateList.setAdapter(adapter);
                adapter.setNewData(list);
            }
        } else {
            ToastUtils.show("error: 铭牌列表为空");
        }

        mBinding.receiveButton.setOnClickListener(v -> {
            MyDecorationActivity.start(RoomNameplateDialog.this, 2);
            // finish runs right after starting the decoration screen, so back from there does not
            // return to this dialog.
            finish();

            StatisticManager.Instance().onEvent(
                    "Btn_Home_Person_GetNameplate",
                    "首页-个人-主播邀请铭牌弹窗--收下礼包"
            );
        });
    }
}
