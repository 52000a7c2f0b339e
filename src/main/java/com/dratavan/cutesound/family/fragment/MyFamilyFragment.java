/*
 * Shows the current user's family page: a member preview, rows of sign-in and dedication avatars,
 * and buttons for sign-in, dedication, chat and the full member list. Family data comes first from
 * the host MyFamilyActivity. If that is null, it is loaded through FamilyHomeViewModel, and each
 * load rebinds the layout, runs refreshViews and passes the data back to the activity through
 * updateExperience. Sign-in and dedication both end with a reload, so the views are rebuilt from
 * the server copy. Network subscriptions are held in one CompositeDisposable that is created in
 * initiate and disposed in onDestroy.
 */
package com.dratavan.cutesound.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.display.util.DisplayUtility;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.databinding.MyFamilyInfoBinding;
import com.dratavan.cutesound.family.activity.FamilyMemberActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.adapter.FamilyMemberAdapter;
import com.dratavan.cutesound.family.dialog.DedicateDialog;
import com.dratavan.cutesound.family.dialog.SignInSuccessDialog;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.team.view.NimTeamMessageActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

@ContentLayout(R.layout.fragment_my_family_content)
public class MyFamilyFragment extends BaseVmFragment {

    /**
     * Null until it is taken from the activity or loaded; while it is null, onClick ignores every
     * click.
     */
    MyFamilyInfo familyInfo;

    FamilyMemberAdapter memberAdapter;
    /**
     * 签到功能头像展示
     */
    SparseArray<RoundedImageView> signInAvatarViews = new SparseArray<>();
    /**
     * 奉献功能头像展示
     */
    SparseArray<RoundedImageView> dedicationAvatarViews = new SparseArray<>();

    /**
     * Created in initiate, so no subscription can be added to it before initiate runs.
     */
    CompositeDisposable disposables;

    MyFamilyActivity myFamilyActivity;

    @Override
    protected FamilyHomeViewModel creatModel() {
        return createViewModel();
    }

    public static MyFamilyFragment newInstance(){
        Bundle bundle = new Bundle();
        MyFamilyFragment fragment = new MyFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected FamilyHomeViewModel createViewModel(){
        return new FamilyHomeViewModel();
    }

    @Override
    public void initiate() {
        disposables = new CompositeDisposable();
        // The cast requires this fragment to be hosted by MyFamilyActivity.
        myFamilyActivity = (MyFamilyActivity) getActivity();
        familyInfo = myFamilyActivity.familyInfo;
        // Keys 0 to 4 are appended in layout order, so get(i) with a loop index returns slot i.
        signInAvatarViews.append(0, ((MyFamilyInfoBinding) mBinding).signInImage1);
        signInAvatarViews.append(1, ((MyFamilyInfoBinding) mBinding).signInImage2);
        signInAvatarViews.append(2, ((MyFamilyInfoBinding) mBinding).signInImage3);
        signInAvatarViews.append(3, ((MyFamilyInfoBinding) mBinding).signInImage4);
        signInAvatarViews.append(4, ((MyFamilyInfoBinding) mBinding).signInImage5);

        dedicationAvatarViews.append(0, ((MyFamilyInfoBinding) mBinding).dedicateImage1);
        dedicationAvatarViews.append(1, ((MyFamilyInfoBinding) mBinding).dedicateImage2);
        dedicationAvatarViews.append(2, ((MyFamilyInfoBinding) mBinding).dedicateImage3);
        dedicationAvatarViews.append(3, ((MyFamilyInfoBinding) mBinding).dedicateImage4);
        dedicationAvatarViews.append(4, ((MyFamilyInfoBinding) mBinding).dedicateImage5);

        // When the activity already holds data, the page renders at once without a request.
        if (familyInfo != null) {
            ((MyFamilyInfoBinding) mBinding).setFamilyInfo(familyInfo);
            refreshViews();
        } else {
            loadFamilyInfo();
        }
    }

    /**
     * 加载家族信息
     */
    private void loadFamilyInfo() {
        disposables.add(((FamilyHomeViewModel) getViewModel())
                .getMyFamilyInfo()
                .subscribe(result -> {
                    familyInfo = result.getData();
                    ((MyFamilyInfoBinding) mBinding).setFamilyInfo(familyInfo);
                    refreshViews();
                    // Passes the fresh data back to the host activity so that its own display
                    // matches this page.
                    myFamilyActivity.updateExperience(familyInfo);
                }, throwable -> Toast.makeText(getContext(),
                        throwable.getMessage(), Toast.LENGTH_SHORT)
                        .show()));
    }

    /**
     * 更新页面上的所有视图
     */
    private void refreshViews() {
        setupMemberList();
        updateSignInViews();
        updateDedicationAvatars();
    }

    /**
     * 更新奉献图像
     */
    private void updateDedicationAvatars() {
        // All five slots are hidden first, so slots left over from an earlier, longer list
        // disappear.
        for (int i = 0; i < dedicationAvatarViews.size(); i++) {
            dedicationAvatarViews.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < familyInfo.getDedicationMemberAvatars().size(); i++) {
            dedicationAvatarViews.get(i).setVisibility(View.VISIBLE);
            // Slot 4 is made visible but gets no image; only slots 0 to 3 load an avatar URL. For
            // example, three avatars show slots 0 to 2 with images, and five avatars show slots 0
            // to 3 with images plus slot 4 as it is.
            if (i != 4) {
                String url = familyInfo.getDedicationMemberAvatars().get(i);
                ImageLoadUtils.loadAvatar(dedicationAvatarViews.get(i), url);
            }
        }
    }

    /**
     * 更新签到视图
     */
    private void updateSignInViews() {
        // The sign-in button is enabled only while isCheckin is false.
        if (familyInfo.isCheckin()) {
            ((MyFamilyInfoBinding) mBinding).familyNameButton.setEnabled(false);
            ((MyFamilyInfoBinding) mBinding).familyNameButton.setText("");
        } else {
            ((MyFamilyInfoBinding) mBinding).familyNameButton.setEnabled(true);
            ((MyFamilyInfoBinding) mBinding).familyNameButton.setText("");
        }

        for (int i = 0; i < signInAvatarViews.size(); i++) {
            signInAvatarViews.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < familyInfo.getSignInAvatars().size(); i++) {
            signInAvatarViews.get(i).setVisibility(View.VISIBLE);
            if (i != 4) {
                String url = familyInfo.getSignInAvatars().get(i);
                ImageLoadUtils.loadAvatar(signInAvatarViews.get(i), url);
            }
        }
    }

    private void setupMemberList() {

        // Every refresh builds a new adapter and click listener that replace the previous ones.
        memberAdapter = new FamilyMemberAdapter(R.layout.item_family_member_item,
                26);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyFamilyInfo.FamilyMemberVosBean item = (MyFamilyInfo.FamilyMemberVosBean) adapter.getData().get(position);
            UserNavigator.openUserInfo(getActivity(), item.getUid());
        });

        ((MyFamilyInfoBinding) mBinding).familyMemberList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((MyFamilyInfoBinding) mBinding).familyMemberList.setAdapter(memberAdapter);
        ((MyFamilyInfoBinding) mBinding).familyMemberList.setNestedScrollingEnabled(false);
        ArrayList<MyFamilyInfo.FamilyMemberVosBean> data;
        // Nested scrolling is off, so the list height is set by hand at 56 dp per row and capped
        // at three rows. For example, 2 members give 112 dp, while 5 members show only the first
        // three at 168 dp; the full list is opened through more_family_person.
        if (familyInfo.getFamilyMemberVos().size() > 3) {
            data = new ArrayList<>(familyInfo.getFamilyMemberVos().subList(0, 3));
            ViewGroup.LayoutParams layoutParams = ((MyFamilyInfoBinding) mBinding).familyMemberList.getLayoutParams();
            layoutParams.height = DisplayUtility.dp2px(mContext, 168);
            ((MyFamilyInfoBinding) mBinding).familyMemberList.setLayoutParams(layoutParams);
        } else {
            data = (ArrayList<MyFamilyInfo.FamilyMemberVosBean>) familyInfo.getFamilyMemberVos();
            ViewGroup.LayoutParams layoutParams = ((MyFamilyInfoBinding) mBinding).familyMemberList.getLayoutParams();
            layoutParams.height = DisplayUtility.dp2px(mContext, familyInfo.getFamilyMemberVos().size() * 56);
            ((MyFamilyInfoBinding) mBinding).familyMemberList.setLayoutParams(layoutParams);
        }

        memberAdapter.setNewData(data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (familyInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_my_info:
                UserNavigator.openUserInfo(getActivity(), familyInfo.getMine().getUid());
                break;
            case R.id.cl_im:
                NimTeamMessageActivity.start(mContext, familyInfo.getTid());
                break;
            case R.id.more_family_person:
                // Reads the family id from the host activity's familyInfo, not from this
                // fragment's copy.
                int familyId = ((MyFamilyActivity)getActivity()).familyInfo.getFamilyId();
                FamilyMemberActivity.start(getActivity(), familyId);
                break;
            case R.id.btn_dedicate:
                DedicateDialog dialog = new DedicateDialog(getActivity(),
                        familyInfo.getMine().getRemainingDedication());
                // A null bean means nothing was dedicated, so the page is not reloaded.
                dialog.setOnDedicateListener(toDedicateBean -> {
                    if (toDedicateBean == null) {
                        return;
                    }
                    loadFamilyInfo();
                });
                dialog.show();
                break;
            case R.id.btn_sign_in:
                disposables.add(((FamilyHomeViewModel) getViewModel()).getCheckInInfo()
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                // The amount shown comes from familyInfo as it was before the
                                // reload that follows.
                                new SignInSuccessDialog(getActivity(),
                                        familyInfo.getCheckinAmount())
                                        .show();
                                loadFamilyInfo();
                            } else {
                                Toast.makeText(getContext(),
                                        result.getMessage(), Toast.LENGTH_SHORT)
                                        .show();

                            }
                        }, throwable -> Toast.makeText(getContext(),
                                throwable.getMessage(), Toast.LENGTH_SHORT)
                                .show()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so that their callbacks do not reach a destroyed view.
        disposables.dispose();
    }
}
