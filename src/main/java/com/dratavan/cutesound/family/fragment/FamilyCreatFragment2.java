/*
 * Second step of the creation form. It collects up to eight images in a reorderable grid, an
 * announcement and a numeric join mode, and writes each of them into the shared
 * FamilyCreateViewModel singleton. imageList always ends with one empty string that acts as the
 * add tile. Every change to imageList is written back as avatarPaths and followed by
 * cacheDecodedImages, so screenshotPaths stays parallel by index. Submitting checks the fields
 * from both steps, strips the add tile and calls createFamily; the result handlers post "hide" and
 * then either finish the flow or show the message.
 */
package com.dratavan.cutesound.family.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FragmentFamilyCreat2Binding;
import com.dratavan.cutesound.databinding.DeletableNumItemBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.family.activity.FamilyCreateActivity;
import com.dratavan.cutesound.family.activity.FamilyVerifyActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyCreateViewModel;
import com.dratavan.cutesound.utils.FastClickUtils;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.BitmapUtils;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.bus.MessageBus;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.activity.PreviewPhotoActivity;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 创建家族 2
 */
@ContentLayout(R.layout.fragment_family_creat2)
public class FamilyCreatFragment2 extends BaseVmFragment {

    /**
     * Image paths followed by one trailing empty string for the add tile. After any write-back it
     * is the same list object as the view model's avatarPaths.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private BaseAdapter<String> adapter;

    @Override
    protected BaseViewModel creatModel() {
        return createFamilyModel();
    }

    protected FamilyCreateViewModel createFamilyModel() {
        return FamilyCreateViewModel.getInstance();
    }

    @Override
    public void initiate() {
        EventBus.getDefault().register(this);
        // With no saved paths the list starts as just the add tile. Otherwise it reuses the saved
        // list, so returning to this step shows the earlier picks and their order.
        if (ListUtils.isEmpty(FamilyCreateViewModel.getInstance().avatarPaths)) {
            imageList.add("");
        } else {
            imageList = FamilyCreateViewModel.getInstance().avatarPaths;
        }
        setupImageList();
        ((FragmentFamilyCreat2Binding) mBinding).wordCount.setText("0/400");
        ((FragmentFamilyCreat2Binding) mBinding).announcementEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((FragmentFamilyCreat2Binding) mBinding).wordCount.setText(editable.length() + "/400");
                ((FamilyCreateViewModel) getViewModel()).announcement = editable.toString();
            }
        });

        ((FragmentFamilyCreat2Binding) mBinding).joinModeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, or text that is no int, stores 0. The submit check in onClick
                // treats a joinMode of 0 as not filled in.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        ((FamilyCreateViewModel) getViewModel()).joinMode = Integer.valueOf(editable.toString());
                    } catch (NumberFormatException e) {
                        ((FamilyCreateViewModel) getViewModel()).joinMode = 0;
                    }
                } else {
                    ((FamilyCreateViewModel) getViewModel()).joinMode = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.family_creat_next:
                // Without a network connection nothing else is checked and only the toast shows.
                if (!NetworkUtil.isNetAvailable(getActivity())) {
                    toast("网络错误，请稍后再试");
                    return;
                }
                // Checks fields from both steps: the image and name from step one, and the
                // announcement and a non-zero join mode from this step.
                if (TextUtils.isEmpty(FamilyCreateViewModel.getInstance().avatarPath)
                        || TextUtils.isEmpty(FamilyCreateViewModel.getInstance().familyName)
                        || TextUtils.isEmpty(FamilyCreateViewModel.getInstance().announcement)
                        || FamilyCreateViewModel.getInstance().joinMode == 0) {
                    Toast.makeText(getContext(), "请完善资料", Toast.LENGTH_SHORT).show();
                } else {
                    getDialogManager().showProgressDialog(getActivity(), "请稍后...");
                    ArrayList<String> avatarPaths = new ArrayList<>();
                    ArrayList<String> screenshotPaths = new ArrayList<>();

                    // Copies both lists and drops the last entry of each, which is the add tile
                    // and its decoded entry. For example, [a, b, ""] becomes [a, b]. With no saved
                    // paths, both lists go out empty.
                    if (FamilyCreateViewModel.getInstance().avatarPaths.size() > 0) {
                        avatarPaths.addAll(FamilyCreateViewModel.getInstance().avatarPaths);
                        avatarPaths.remove(avatarPaths.size() - 1);
                        screenshotPaths.addAll(FamilyCreateViewModel.getInstance().screenshotPaths);
                        screenshotPaths.remove(screenshotPaths.size() - 1);
                    }

                    ((FamilyCreateViewModel) getViewModel()).createFamily(avatarPaths, screenshotPaths).subscribe(this::onCreateFamilySuccess, this::onError);
                }
                break;
            case R.id.family_creat_cancel:
                ((FamilyCreateActivity) getActivity()).switchFragment(0);
                break;
        }
    }

    private void setupImageList() {
        // A three-column grid with vertical scrolling turned off through the inner class below.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 3);
        myGridLayoutManager.setScrollEnabled(false);//禁止滑动
        ((FragmentFamilyCreat2Binding) mBinding).imageRecycler.setLayoutManager(myGridLayoutManager);
        adapter = new BaseAdapter<String>(R.layout.item_publish_image, 88, new int[]{R.id.iv_delete}) {
            @Override
            protected void convert(BindingViewHolder holder, String s) {
                super.convert(holder, s);
                DeletableNumItemBinding binding = (DeletableNumItemBinding) holder.getBinding();
                // The last cell is the add tile and never shows delete or number views. Its image
                // hides once the adapter holds 9 items, which is 8 pictures plus the tile, so no
                // more can be added.
                if (holder.getAdapterPosition() == getItemCount() - 1) {
                    if (getItemCount() == 9) {
                        binding.coverImage.setVisibility(View.GONE);
                    } else {
                        binding.coverImage.setVisibility(View.VISIBLE);
                        binding.coverImage.setImageResource(R.drawable.ic_circle_image_add);
                    }
                    binding.deleteButton.setVisibility(View.GONE);
                    binding.numContainer.setVisibility(View.GONE);
                } else {
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    binding.numContainer.setVisibility(View.GONE);
                }
            }
        };

        adapter.setNewData(imageList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            // An empty entry is the add tile. Position 8 is that tile when 8 pictures are present
            // and its image is hidden, so the click is ignored there.
            if (TextUtils.isEmpty(((BaseAdapter<String>) adapter).getItem(position))) {
                if (position == 8) {
                    return;
                }
                openImagePicker(23);
            } else {
                View imageView = view.findViewById(R.id.image);
                // The preview gets a copy without the trailing add tile, opened at the clicked
                // position, which matches because the tile is last.
                ArrayList<String> checkImageList = new ArrayList<>(imageList);
                checkImageList.remove(checkImageList.get(checkImageList.size() - 1));
                PreviewPhotoActivity.start(getContext(), imageView, checkImageList, position, false);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.iv_delete) {
                // Removes the picture, writes the list back and rebuilds screenshotPaths so both
                // lists keep the same indexes.
                imageList.remove(position);
                FamilyCreateViewModel.getInstance().avatarPaths = imageList;
                cacheDecodedImages(FamilyCreateViewModel.getInstance().avatarPaths);
                adapter.notifyItemRemoved(position);
            }
        });
        ((FragmentFamilyCreat2Binding) mBinding).imageRecycler.setAdapter(adapter);
        touchHelper.attachToRecyclerView(((FragmentFamilyCreat2Binding) mBinding).imageRecycler);
        // After any removal, and only when data remains, this sets the image view found at
        // position totalNum visible with the add icon.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int i, int i1) {
                super.onItemRangeRemoved(i, i1);
                int totalNum = adapter.getData().size();
                if (totalNum > 0) {
                    ImageView mPreAddImageView = (ImageView) adapter.getViewByPosition(((FragmentFamilyCreat2Binding) mBinding).imageRecycler, totalNum, R.id.image);
                    mPreAddImageView.setVisibility(View.VISIBLE);
                    mPreAddImageView.setImageResource(R.drawable.ic_circle_image_add);
                }
            }
        });
    }

    // 长按拖动排序，最后一项（添加按钮）不参与拖动
    ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // The add tile, last in imageList, returns 0 flags and so cannot be dragged.
            if (viewHolder.getAdapterPosition() == imageList.size() - 1) {
                return 0;
            } else {
                int dragFlags = 0;
                // A grid allows dragging in all four directions and a linear layout only up and
                // down; swipe flags are always 0.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Refuses any move from or onto the add tile, so it stays last.
            if (fromPosition == imageList.size() - 1 || toPosition == imageList.size() - 1) {
                return false;
            }
            // Shifts the item one step at a time. For example, moving from 0 to 2 in [a, b, c, ""]
            // swaps 0 and 1, then 1 and 2, giving [b, c, a, ""].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imageList, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Runs when a drag ends. It writes the new order back, rebuilds screenshotPaths in that
        // order and rebinds every cell so that convert reapplies its rules for the last position.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            FamilyCreateViewModel.getInstance().avatarPaths = imageList;
            cacheDecodedImages(FamilyCreateViewModel.getInstance().avatarPaths);
            adapter.notifyDataSetChanged();
        }
    });

    /**
     * A GridLayoutManager whose vertical scrolling can be switched off; while the flag is false
     * canScrollVertically returns false.
     */
    public class MyGridLayoutManager extends GridLayoutManager {

        private boolean isScrollEnabled = true;

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    // 打开图片选择器
    private void openImagePicker(int requestCode) {
        // Only request code 23 opens the picker. The value passed to b is 9 minus the current item
        // count; for example, 2 pictures plus the tile gives 9 - 3 = 6.
        if (requestCode == 23) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .a(true)
                    .a(R.style.Matisse_Zhihu)
                    .b(false)
                    .b(9 - adapter.getItemCount())
                    .c(true)
                    .c(9)
                    .imageEngine(new GlideImageEngine())
                    .d(23);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // Inserts the returned paths before the trailing add tile so it stays last. For
            // example, [a, ""] plus [b, c] gives [a, b, c, ""].
            imageList.addAll(imageList.size() - 1, Matisse.a(data));
            FamilyCreateViewModel.getInstance().avatarPaths = imageList;
            cacheDecodedImages(FamilyCreateViewModel.getInstance().avatarPaths);
            adapter.setNewData(imageList);
        }
    }

    /**
     * Builds a fresh list parallel to avatarPaths by decoding each path, the trailing empty entry
     * included, and replaces the view model's screenshotPaths with it. A null result becomes an
     * empty string so that indexes stay aligned.
     */
    private void cacheDecodedImages(ArrayList<String> avatarPaths) {
        ArrayList<String> screenshotPaths = new ArrayList<>();
        for (String avatarPath : avatarPaths) {
            String path = BitmapUtils.decodeBitmap(avatarPath);
            if (path == null) {
                path = "";
            }
            screenshotPaths.add(path);
        }
        FamilyCreateViewModel.getInstance().screenshotPaths = screenshotPaths;
    }

    /**
     * 处理创建家族的请求结果
     */
    private void onCreateFamilySuccess(ServiceResult result) {
        // Posts "hide" before branching, so it is sent on success and on failure alike.
        MessageBus.get().post("hide");
        // On success the flow ends and the verify activity opens. Otherwise the server's message
        // is shown and the form stays as it was.
        if (result.isSuccess()) {
            ToastUtils.show("申请创建家族成功，已提交审核");
            getActivity().finish();
            FamilyVerifyActivity.start(getActivity());
            Log.d("FamilyCreatFragment2", "申请创建家族成功---onClick: " + result);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * A failed request posts "hide" in the same way and shows the error's message.
     */
    private void onError(Throwable throwable) {
        MessageBus.get().post("hide");
        ToastUtils.show(throwable.getMessage());
        Log.d("FamilyCreatFragment2", "申请创建家族失败---onClick: " + throwable.getMessage());
    }

    /**
     * The request's answer posts "hide": the progress dialog shown on submit closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String message) {
        if ("hide".equals(message)) {
            getDialogManager().dismissDialog();
        }
    }

    /**
     * Unregisters from the EventBus to pair with the register call in initiate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any back-stack change sends the host activity back to step one.
     */
    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        ((FamilyCreateActivity) getActivity()).switchFragment(0);
    }
}
