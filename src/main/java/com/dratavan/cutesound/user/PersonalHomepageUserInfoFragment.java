/*
 * Shows one user's profile page: photos, personality labels, signature, level images, medals,
 * owned cars, family, live room and user room. The profile uid comes from the arguments bundle in
 * onAttach. On every onResume the presenter is asked for the user detail and gift wall, and the
 * car list is fetched directly; the presenter then calls back into the PersonalHomepageView show
 * and hide methods, which fill the bound views. Most of those methods compare userId with the
 * logged-in uid to choose between the owner's editable view and a visitor's view. EventBus is
 * registered from onCreate to onDestroy, so signature updates and login events reach the fragment
 * on the main thread.
 */
package com.dratavan.cutesound.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.base.BaseMvpFragment;
import com.dratavan.cutesound.event.UserInfoEvent;
import com.dratavan.cutesound.decoration.view.DecorationStoreActivity;
import com.dratavan.cutesound.family.activity.FamilyCreateOrAddActivity;
import com.dratavan.cutesound.family.activity.FamilyVerifyActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.adapter.FamilyRecommendAdapter;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.ui.user.ShowPhotoActivity;
import com.dratavan.cutesound.ui.user.UserPhotoAdapter;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.user.adapter.PersonalHomepageCarListAdapter;
import com.dratavan.cutesound.user.adapter.PersonalHomepageMedalListAdapter;
import com.dratavan.cutesound.user.adapter.PersonalHomepageRankListAdapter;
import com.dratavan.cutesound.user.view.PersonalHomepageView;
import com.dratavan.cutesound.user.presenter.PersonalHomepageUserInfoPresenter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.AnchorRoom;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserDetailMedalInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation ties PersonalHomepageUserInfoPresenter to this fragment. The fragment is also the
 * car adapter's item listener, so car-row actions come back to openDecorationStore.
 */
@PresenterBinding(value = PersonalHomepageUserInfoPresenter.class)
public class PersonalHomepageUserInfoFragment extends BaseMvpFragment<PersonalHomepageView, PersonalHomepageUserInfoPresenter>
        implements PersonalHomepageCarListAdapter.CarItemListener, PersonalHomepageView {
    /**
     * Uid of the profile being shown. It stays 0 when no arguments were set, and it is overwritten
     * with the logged-in uid on a LoginEvent.
     */
    private long userId;
    private PersonalHomepageRankListAdapter rankAdapter;
    private PersonalHomepageMedalListAdapter medalAdapter;
    @BindView(R.id.tv_tag_no_data_hint)
    TextView tv_tag_no_data_hint;
    @BindView(R.id.personality_label_view)
    LabelsView personalityLabelView;
    @BindView(R.id.hobby_label)
    LinearLayout hobbyLabel;
    @BindView(R.id.personality_label)
    LinearLayout personalityLabel;
    @BindView(R.id.photo_user_desc)
    TextView mPhotoUserDesc;
    @BindView(R.id.photo_no_data_hint)
    TextView mPhotoNoDataHint;
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.photo_data_layout)
    FrameLayout mPhotoDataLayout;
    @BindView(R.id.rank_recycler_view)
    RecyclerView mRankRecyclerView;
    @BindView(R.id.rank_container)
    LinearLayout mRankContainer;
    @BindView(R.id.level_weath_image)
    ImageView mLevelWeathImage;
    @BindView(R.id.level_charm_image)
    ImageView mLevelCharmImage;
    @BindView(R.id.medal_recycler_view)
    RecyclerView mMedalRecyclerView;
    @BindView(R.id.medal_container)
    LinearLayout mMedalContainer;
    @BindView(R.id.medal_no_data_hint)
    TextView mMedalNoDataHint;
    @BindView(R.id.car_recycler_view)
    RecyclerView mCarRecyclerView;
    /**
     * Holds only the cars the user owns, as filtered in loadUserData.
     */
    private PersonalHomepageCarListAdapter carAdapter;
    @BindView(R.id.gift_num)
    TextView mGiftNum;
    @BindView(R.id.gift_no_data_hint)
    TextView mGiftNoDataHint;
    @BindView(R.id.rank_no_data_hint)
    TextView mRankNoDataHint;
    @BindView(R.id.medal_count)
    TextView mMedalCountView;
    /**
     * Created lazily in showNoFamily, and only on the owner's own profile. It is null until then.
     */
    private FamilyRecommendAdapter familyAdapter;
    @BindView(R.id.user_sign_desc)
    TextView user_sign_desc;
    @BindView(R.id.user_sign)
    TextView mUserSign;
    @BindView(R.id.personality_arrow)
    ImageView personalityArrow;
    @BindView(R.id.hobby_arrow)
    ImageView hobbyArrow;

    //家族
    @BindView(R.id.ll_user_family)
    LinearLayout llUserFamily;
    @BindView(R.id.tv_family_desc)
    TextView tvFamilyDesc;
    @BindView(R.id.union_avatar)
    RoundedImageView unionAvatar;

    @BindView(R.id.union_name)
    TextView unionName;
    @BindView(R.id.tv_family_id)
    TextView tvFamilyId;
    @BindView(R.id.tv_family_member_count)
    TextView tvFamilyMemberCount;

    //未加入
    @BindView(R.id.ll_user_family_empty)
    LinearLayout llUserFamilyEmpty;
    @BindView(R.id.rv_family_recommend)
    RecyclerView rvFamilyRecommend;
    @BindView(R.id.v_family_recommend)
    View vUserFamilyEmpty;

    //直播间
    @BindView(R.id.ll_user_live_room)
    LinearLayout llUserLiveRoom;

    @BindView(R.id.tv_live_room_desc)
    TextView tvLiveRoomDesc;
    @BindView(R.id.tv_live_room_name)
    TextView tvLiveRoomName;
    @BindView(R.id.tv_live_room_id)
    TextView tvLiveRoomId;
    @BindView(R.id.tv_live_room_count)
    TextView tvLiveRoomCount;
    @BindView(R.id.iv_live_room_avatar)
    RoundedImageView ivLiveRoomAvatar;

    //房间
    @BindView(R.id.ll_user_room)
    LinearLayout llUserRoom;

    @BindView(R.id.tv_user_room_desc)
    TextView tvUserRoomDesc;
    @BindView(R.id.tv_user_room_name)
    TextView tvUserRoomName;
    @BindView(R.id.tv_user_room_id)
    TextView tvUserRoomId;
    @BindView(R.id.tv_user_room_count)
    TextView tvUserRoomCount;
    @BindView(R.id.iv_user_room_avatar)
    RoundedImageView ivUserRoomAvatar;

    public PersonalHomepageUserInfoFragment() {
    }

    /**
     * The uid is stored under "user_id", which is the key onAttach reads back, so the two strings
     * must stay the same.
     */
    public static PersonalHomepageUserInfoFragment newInstance(long p) {
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", p);
        PersonalHomepageUserInfoFragment fragment = new PersonalHomepageUserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reading the argument here sets userId before initiate and onResume use it.
            userId = bundle.getLong("user_id");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_personal_homepage_user_info;
    }

    @Override
    public void onFindViews() {
        // Registers this fragment as the presenter's view, so the presenter's show and hide
        // callbacks land in the methods below.
        getMvpPresenter().attachMvpView(this);
    }

    @Override
    public void onSetListener() {
        mRankContainer.setOnClickListener(v -> {
            // The guard-rank page URL is the web base plus a fixed path with the uid as a query
            // value, e.g. uid 1001 gives "...index.html?uid=1001".
            CommonWebViewActivity.start(mContext, UriProvider.JAVA_WEB_URL + "/bibi/modules/guardRank/index.html?uid=" + userId);
        });
        mMedalContainer.setOnClickListener(v -> {
            // The first argument is the viewer's uid and the second is the profile owner. On the
            // owner's own profile the two are equal, so both branches pass the same pair.
            if (userId == AuthModel.get().getCurrentUid()) {
                PersonalMedalActivity.start(getActivity(), userId, userId);
            } else {
                PersonalMedalActivity.start(getActivity(), AuthModel.get().getCurrentUid(), userId);
            }
        });
    }

    @Override
    public void initiate() {
        // The tag hint starts out visible, and showLabels hides it only when a non-empty label
        // list arrives.
        tv_tag_no_data_hint.setVisibility(View.VISIBLE);
        // Only the owner gets click handlers for editing hobbies and personality labels. Visitors
        // get INVISIBLE arrows rather than GONE, so the row layout keeps its spacing.
        if (AuthModel.get().getCurrentUid() == userId) {
            hobbyLabel.setOnClickListener(v -> UserNavigator.openUserInfoModify(getActivity(), 4, getString(R.string.text_user_info_desc)));
            personalityLabel.setOnClickListener(v -> MyLabelsActivity.start(getActivity(), 200, 2));
            personalityArrow.setVisibility(View.VISIBLE);
            hobbyArrow.setVisibility(View.VISIBLE);
        } else {
            personalityArrow.setVisibility(View.INVISIBLE);
            hobbyArrow.setVisibility(View.INVISIBLE);
        }
        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRankRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Adapters start with no data and are filled later by the show methods and loadUserData.
        rankAdapter = new PersonalHomepageRankListAdapter(R.layout.item_personal_homepage_rank, null);

        mRankRecyclerView.setAdapter(rankAdapter);
        mMedalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        medalAdapter = new PersonalHomepageMedalListAdapter(R.layout.item_personal_homepage_medal, null);
        mMedalRecyclerView.setAdapter(medalAdapter);
        mCarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the item listener is how openDecorationStore is reached from a car row.
        carAdapter = new PersonalHomepageCarListAdapter(R.layout.item_decoration_car, null, this);
        mCarRecyclerView.setAdapter(carAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are received for the whole fragment
        // lifetime, including while its view is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in the edit screens opened from here show
        // up on return.
        loadUserData(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadUserData(long uid) {
        getMvpPresenter().loadUserDetail(uid);
        getMvpPresenter().loadGiftWall(uid);
        // Keeps only owned cars, e.g. a list of 4 cars with 1 owned puts 1 row in the adapter. The
        // error callback does nothing, so a failed fetch leaves the previous rows in place.
        CarModel.get().getCarList(uid).subscribe(cars -> {
            List<CarInfo> owned = new ArrayList<>();
            for (CarInfo car : cars) {
                if (car.isOwned()) {
                    owned.add(car);
                }
            }
            carAdapter.setNewData(owned);
        }, e -> {
        });
    }

    @Override
    public void openDecorationStore() {
        DecorationStoreActivity.start(mContext, userId);
    }

    @Override
    public void showPhotoDesc(String desc) {
        mPhotoUserDesc.setText(desc);
    }

    @Override
    public void showUserLevel(UserLevelVo userLevelVo) {
        // A null level leaves whatever images were loaded before.
        if (userLevelVo != null) {
            ImageLoadUtils.loadImage(mContext,userLevelVo.getWeathLarge(),mLevelWeathImage);
            ImageLoadUtils.loadImage(mContext,userLevelVo.getCharmLarge(),mLevelCharmImage);
        }
    }

    @Override
    public void showLabels(List<UserDetail.PersonLabelListBean> list, List<UserDetail.HobbyLabelListBean> hobbyLabelArray) {
        // The hint is only ever hidden here, never shown again. A later empty list clears the
        // labels but leaves the hint hidden.
        if (list != null && list.size() > 0) {
            tv_tag_no_data_hint.setVisibility(View.GONE);
        }
        personalityLabelView.setLabels(list, (textView, i, personLabelListBean) -> personLabelListBean.getName());
    }

    @Override
    public void showPhotos(RealmList<UserPhoto> photos) {
        // The Realm list is copied into an ArrayList, which is passed as the photoList extra when
        // a photo is tapped.
        ArrayList<UserPhoto> photoList = new ArrayList<>();
        if (photos != null) {
            photoList.addAll(photos);
        }
        // A new adapter is built on each call, so the click listener below always refers to this
        // call's photo list.
        UserPhotoAdapter userPhotoAdapter = new UserPhotoAdapter(photoList, 0);
        mPhotoRecyclerView.setAdapter(userPhotoAdapter);
        // The owner always sees the photo list, even when it is empty. A visitor sees the no-data
        // hint instead when there are 0 photos.
        if (AuthModel.get().getCurrentUid() == userId) {
            userPhotoAdapter.setSelf(true);
            mPhotoNoDataHint.setVisibility(View.GONE);
            mPhotoRecyclerView.setVisibility(View.VISIBLE);
        } else {
            userPhotoAdapter.setSelf(false);
            if (photoList.size() == 0) {
                mPhotoNoDataHint.setVisibility(View.VISIBLE);
                mPhotoRecyclerView.setVisibility(View.GONE);
            } else {
                mPhotoNoDataHint.setVisibility(View.GONE);
                mPhotoRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        userPhotoAdapter.setImageClickListener(new UserPhotoAdapter.ImageClickListener() {
            @Override
            public void click(int position, UserPhoto userPhoto) {
                //点击查看大图
                try {
                    Intent intent = new Intent(mContext, ShowPhotoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("photoList", photoList);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void addClick() {
                //添加个人相册列表
                UserNavigator.openUserPhotos(getBaseActivity(), userId);
            }
        });
    }

    @Override
    public void showNoFamily() {
        // The family card is hidden in both cases, and the "no family" area with recommendations
        // is shown only to the owner.
        llUserFamily.setVisibility(View.GONE);
        if (AuthModel.get().getCurrentUid() != userId) {
            //查看别人的资料
            llUserFamilyEmpty.setVisibility(View.GONE);
        } else {
            //处理自身的资料
            llUserFamilyEmpty.setVisibility(View.VISIBLE);
            //处理家族的推荐数据
            if (familyAdapter == null) {
                // The adapter and layout manager are set up once and reused across later calls.
                familyAdapter = new FamilyRecommendAdapter(R.layout.item_family_avatar_recommend_item, 52);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvFamilyRecommend.setLayoutManager(layoutManager);
                rvFamilyRecommend.setAdapter(familyAdapter);
                rvFamilyRecommend.setNestedScrollingEnabled(false);
            }

            // Recommendations are fetched only while the adapter is empty, so later resumes do not
            // refetch after a successful load. At most 3 are kept, e.g. 5 results become items 0
            // to 2.
            if (familyAdapter.getData().size() < 1) {
                FamilyModel.getInstance().getFamilyList("").subscribe(result -> {
                    if (result.getData().size() > 3) {
                        familyAdapter.setNewData(result.getData().subList(0, 3));
                    } else {
                        familyAdapter.setNewData(result.getData());
                    }
                }, throwable -> {

                });
            }
        }
    }

    @Override
    public void showFamily(MyFamilyInfo familyInfo) {
        llUserFamily.setVisibility(View.VISIBLE);
        llUserFamilyEmpty.setVisibility(View.GONE);
        // The heading text depends on whether the owner or a visitor is viewing.
        if (AuthModel.get().getCurrentUid() == userId) {
            tvFamilyDesc.setText("我的家族");
        } else {
            tvFamilyDesc.setText("所在家族");
        }
        unionName.setText(familyInfo.getFamilyName());
        // Concatenating with "" turns the numeric values into display strings.
        tvFamilyId.setText("" + familyInfo.getFamilyId());
        tvFamilyMemberCount.setText("" + familyInfo.getCurrentMemberCount());
        ImageLoadUtils.loadImage(mContext, familyInfo.getIcon(), unionAvatar);
        llUserFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner goes straight to their family page. A visitor's own user info is
                // fetched first: if they belong to the same family id they get the member view
                // with null info, otherwise the family is opened as an outsider with familyInfo
                // passed along.
                if (userId == AuthModel.get().getCurrentUid()) {
                    MyFamilyActivity.start(mContext, true, null);
                } else {
                    UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe(info -> {
                        if (info.getFamilyMember() == null) {
                            MyFamilyActivity.start(mContext, false, familyInfo);
                        } else {
                            if (info.getFamilyMember().getFamilyId() == familyInfo.getFamilyId()) {
                                MyFamilyActivity.start(mContext, true, null);
                            } else {
                                MyFamilyActivity.start(mContext, false, familyInfo);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void hideLiveRoom() {
        // The live-room block stays hidden until showLiveRoom is called again.
        llUserLiveRoom.setVisibility(View.GONE);
    }

    @Override
    public void showLiveRoom(AnchorRoom room) {
        llUserLiveRoom.setVisibility(View.VISIBLE);
        // The heading is chosen by viewer, as in showFamily. Tapping the card enters the room
        // identified by the room's uid, not by userId.
        if (AuthModel.get().getCurrentUid() == userId) {
            tvLiveRoomDesc.setText("我的直播间");
        } else {
            tvLiveRoomDesc.setText("TA的直播间");
        }
        tvLiveRoomName.setText(room.getRoomTitle());
        tvLiveRoomId.setText("" + room.getErbanNo());
        tvLiveRoomCount.setText("" + room.getHeat());
        ImageLoadUtils.loadImage(mContext, room.getRoomAvatar(), ivLiveRoomAvatar);
        llUserLiveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接进入直播间
                AVRoomActivity.start(mContext, room.getUid());
            }
        });
    }

    @Override
    public void hideUserRoom() {
        // The user-room block stays hidden until showUserRoom is called again.
        llUserRoom.setVisibility(View.GONE);
    }

    @Override
    public void showUserRoom(AnchorRoom room) {
        llUserRoom.setVisibility(View.VISIBLE);
        // Same layout and click behaviour as showLiveRoom, but filling the user-room views.
        if (AuthModel.get().getCurrentUid() == userId) {
            tvUserRoomDesc.setText("我的房间");
        } else {
            tvUserRoomDesc.setText("TA的房间");
        }
        tvUserRoomName.setText(room.getRoomTitle());
        tvUserRoomId.setText("" + room.getErbanNo());
        tvUserRoomCount.setText("" + room.getHeat());
        ImageLoadUtils.loadImage(mContext, room.getRoomAvatar(), ivUserRoomAvatar);
        llUserRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接进入房间
                AVRoomActivity.start(mContext, room.getUid());
            }
        });
    }

    @Override
    public void showGiftWall(List<GiftWallInfo> giftWallList) {
    }

    @Override
    public void showMedals(int medalCount, @Nullable List<UserDetailMedalInfo> medalList) {
        // The header embeds the count, e.g. 5 gives "勋章墙(5）". The count is shown even when the
        // list is empty.
        mMedalCountView.setText(String.format("勋章墙(%s）", medalCount));
        // A null or empty list hides the recycler, shows the hint and clears the adapter's data
        // before returning.
        if (medalList == null || medalList.size() == 0) {
            mMedalRecyclerView.setVisibility(View.GONE);
            mMedalNoDataHint.setVisibility(View.VISIBLE);
            medalAdapter.setNewData(null);
            return;
        } else {
            mMedalRecyclerView.setVisibility(View.VISIBLE);
            mMedalNoDataHint.setVisibility(View.GONE);
        }
        medalAdapter.setNewData(medalList);
    }

    @Override
    public void showSign(String userDesc) {
        // When the signature is empty, only the placeholder is shown, and mUserSign keeps its
        // earlier text.
        if (!TextUtils.isEmpty(userDesc)) {
            user_sign_desc.setVisibility(View.GONE);
            mUserSign.setText(userDesc);
        } else {
            user_sign_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a signature change pushed from elsewhere in the app without waiting for the next
     * onResume reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSign(UserInfoEvent event) {
        UserInfo userInfo = event.userInfo;
        if (mUserSign == null || TextUtils.isEmpty(userInfo.getUserDesc())) {
            user_sign_desc.setVisibility(View.VISIBLE);
        } else {
            user_sign_desc.setVisibility(View.GONE);
            mUserSign.setText(userInfo.getUserDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // After a login the fragment switches to the logged-in user's profile, and the next
        // onResume loads that uid.
        userId = AuthModel.get().getCurrentUid();
    }

    /**
     * Both views run the same flow, based on the logged-in user rather than userId.
     */
    @OnClick({R.id.ll_user_family_empty, R.id.v_family_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_family_empty:
            case R.id.v_family_recommend:
                // A user who is already in a family goes to their family page. Otherwise the apply
                // status is checked, and result code 71049 opens the verify screen.
                UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe(info -> {
                    if (info.getFamilyMember() == null) {
                        FamilyModel.getInstance().getApplyStatus().subscribe(result -> {
                            if (result.getCode() == 71049) {
                                FamilyVerifyActivity.start(mContext);
                            } else {
                                // When the code is anything else, the apply permission decides the
                                // mode passed to the create-or-add screen: 1 when permitted, 0
                                // otherwise.
                                FamilyModel.getInstance().getApplyPermission().subscribe(result12 -> {
                                    if (result12.getData()) {
                                        FamilyCreateOrAddActivity.start(mContext, 1);
                                    } else {
                                        FamilyCreateOrAddActivity.start(mContext, 0);
                                    }
                                });
                            }
                        });
                    } else {
                        MyFamilyActivity.start(mContext, true, null);
                    }
                });
        }
    }
}
