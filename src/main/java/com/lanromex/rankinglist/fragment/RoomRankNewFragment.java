/*
 * Shows one room ranking list: three podium slots with room cover and title for ranks 1 to 3, a
 * RecyclerView for the entries below, and a bar with the current user's own room entry.
 * RankingPagerFragment creates these with rank type 3 and different subtypes and calls
 * loadIfNeeded as pages scroll, while subtype 2 fetches at once in initiate. Each response resets
 * the podium through showEmptyTop, places entries by their ranking field, passes the rest to the
 * adapter and binds the own-rank bar. Pull-to-refresh fetches again at any time.
 */
package com.lanromex.rankinglist.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallatec.mengxi.R;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.lanromex.rankinglist.adapter.RoomRankListChildNewAdapter;
import com.lanromex.rankinglist.viewmodel.RankingViewModel;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.databinding.FragmentRoomRankingListChildBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.fragment_room_ranking_list_child)
public class RoomRankNewFragment extends BaseVmFragment<FragmentRoomRankingListChildBinding, BaseViewModel> {
    /**
     * Chooses the own-rank level badge (2 or 3 wealth, 1 charm, otherwise none) and whether gap
     * amounts get the charm icon (1 only).
     */
    private int rankType;
    private int subType;
    private RoomRankListChildNewAdapter adapter;
    private RectRoundImageView[] avatarViews;
    private TagsView[] infoTags;
    private TagsView[] nameTags;
    private TextView[] gapViews;

    /**
     * Turned on by the first loadIfNeeded call and never reset, which keeps the pager's repeated
     * scroll callbacks from refetching.
     */
    private boolean loaded = false;

    /**
     * Delegates to newViewModel, whose RankingViewModel return type makes the cast in loadData
     * hold.
     */
    @Override
    protected BaseViewModel creatModel() {
        return newViewModel();
    }

    /**
     * Keys must match those read in onInitArguments.
     */
    public static RoomRankNewFragment newInstance(int rankType, int subType) {
        Bundle args = new Bundle();
        args.putInt("type", rankType);
        args.putInt("subType", subType);
        RoomRankNewFragment fragment = new RoomRankNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle args) {
        super.onInitArguments(args);
        // Missing arguments leave both fields at 0.
        if (args != null) {
            rankType = args.getInt("type");
            subType = args.getInt("subType");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected RankingViewModel newViewModel() {
        return new RankingViewModel();
    }



    @Override
    public void initiate() {
        adapter = new RoomRankListChildNewAdapter(getActivity(), rankType);
        adapter.setHeaderAndEmpty(true);
        mBinding.rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvRanking.setAdapter(adapter);

        // Index i of each array is podium slot i, holding rank i + 1.
        avatarViews = new RectRoundImageView[]{mBinding.ivAvatarFirst, mBinding.ivAvatarSecond, mBinding.ivAvatarThird};
        nameTags = new TagsView[]{mBinding.tagsNameFirst, mBinding.tagsNameSecond, mBinding.tagsNameThird};
        infoTags = new TagsView[]{mBinding.tagsInfoFirst, mBinding.tagsInfoSecond, mBinding.tagsInfoThird};
        gapViews = new TextView[]{mBinding.tvGapFirst, mBinding.tvGapSecond, mBinding.tvGapThird};

        // Refresh bypasses loaded and always refetches.
        mBinding.swipeRefresh.setOnRefreshListener(this::loadData);
        // Subtype 2 is the pager's initially selected tab, so that page loads without waiting for
        // a scroll callback.
        if (subType == 2) {
            loadIfNeeded();
        }
    }

    public void loadIfNeeded() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Offline, this shows the error, stops the spinner and returns; loaded is already true, so
        // a pull-to-refresh is the only retry.
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            showNetworkErr();
            mBinding.swipeRefresh.setRefreshing(false);
            return;
        }
        //耗时操作
        ((RankingViewModel) getViewModel()).fetchWealthRank(rankType + "", subType + "")
                        .doOnError(throwable -> mBinding.swipeRefresh.setRefreshing(false))
                        .subscribe(bean ->
                        {
                            // For 5 entries the podium is chosen by ranking fields and the adapter
                            // gets subList(3, 5), the two entries after the first three; with 3 or
                            // fewer the adapter is emptied.
                            mBinding.swipeRefresh.setRefreshing(false);
                            List<RoomRankingsInfo> rankingsInfo = bean.getRankings();
                            if (rankingsInfo != null) {
                                if (rankingsInfo.size() > 0) {
                                    showEmptyTop();
                                    bindTopThree(rankingsInfo);
                                    if (rankingsInfo.size() > 3) {
                                        adapter.setNewData(rankingsInfo.subList(3, rankingsInfo.size()));
                                    } else {
                                        adapter.setNewData(new ArrayList<>());
                                    }
                                    mBinding.emptyView.setVisibility(View.GONE);
                                } else {
                                    // Empty and missing lists both empty the adapter, leave
                                    // placeholders on the podium and show the empty view.
                                    adapter.setNewData(new ArrayList<>());
                                    showEmptyTop();
                                    bindTopThree(rankingsInfo);
                                    mBinding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                adapter.setNewData(new ArrayList<>());
                                showEmptyTop();
                                mBinding.emptyView.setVisibility(View.VISIBLE);
                            }

                            // Called for every response so the own-rank bar follows the latest
                            // data.
                            bindMyInfo(bean.getMe());
                        });
    }

    /**
     * Binds the own-rank bar from the room entry. A null entry only resets the rank text and gap,
     * leaving avatar and tags from the last bind; a non-null entry without a family leaves the
     * family tag unchanged.
     */
    private void bindMyInfo(RoomRankingsInfo info) {
        if (info != null) {
            mBinding.layoutMyRank.tvGapAmount.setVisibility(View.INVISIBLE);
            String roomAvatar = info.getRoomAvatar();
            // The image comes from the room cover rather than a user avatar and is passed through
            // even when empty.
            ImageLoadUtils.loadAvatar(mBinding.layoutMyRank.avatarView.getContext(), roomAvatar, mBinding.layoutMyRank.avatarView,false);

            mBinding.layoutMyRank.extraIconView.setVisibility(View.GONE);
            mBinding.layoutMyRank.extraTextView.setVisibility(View.GONE);
            mBinding.layoutMyRank.tagsUser.setVisibility(View.VISIBLE);
            mBinding.layoutMyRank.tagsUser.setUserNameBold(info.getRoomTitle(), Color.parseColor("#15132B"))
                    .setUserNameBoldSize(13);

            mBinding.layoutMyRank.tagsUser.setGender(info.getGender());

            UserLevelVo userLevelVo = info.getUserLevelVo();
            if (userLevelVo != null) {
                // Type 3, which the pager uses, shows the wealth badge; a missing URL clears it.
                if (rankType == 2 || rankType == 3) {
                    String wealthInfo = userLevelVo.getWealthUrl();
                    if (wealthInfo != null) {
                        mBinding.layoutMyRank.tagsUser.setWealth(wealthInfo);
                    } else {
                        mBinding.layoutMyRank.tagsUser.setWealth(null);
                    }
                } else if (rankType == 1) {
                    String charmInfo = userLevelVo.getCharmUrl();
                    if (charmInfo != null) {
                        mBinding.layoutMyRank.tagsUser.setCharm(charmInfo);
                    } else {
                        mBinding.layoutMyRank.tagsUser.setCharm(null);
                    }
                } else {
                    mBinding.layoutMyRank.tagsUser.setWealth(null);
                    mBinding.layoutMyRank.tagsUser.setCharm(null);
                }
            } else {
                mBinding.layoutMyRank.tagsUser.setWealth(null);
                mBinding.layoutMyRank.tagsUser.setCharm(null);
            }

            MyFamilyInfo familyInfo = info.getFamilyInfo();
            if (familyInfo != null) {
                mBinding.layoutMyRank.tagsFamily.setFamilyName(familyInfo.getFamilyName(), Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(10)
                        .setFamilyNameMaxEms(10);
                String familyBadge = familyInfo.getFamilyLevel().getLevelExperience().getRankUrl();
                mBinding.layoutMyRank.tagsFamily.setFamilyIcon(familyBadge);
            }

            mBinding.layoutMyRank.extraBadgeView.setVisibility(View.GONE);
            mBinding.layoutMyRank.ivRankBadge.setImageResource(R.drawable.ic_room_rank_mine_badge);
            mBinding.layoutMyRank.ivRankNumber.setVisibility(View.GONE);
            mBinding.layoutMyRank.tvRankNumber.setVisibility(View.VISIBLE);
            // 0 shows the unranked label; any other value is prefixed, so 12 becomes NO.12.
            int rankNum = info.getRanking();
            if ( rankNum == 0) {
                mBinding.layoutMyRank.tvRankNumber.setText("未上榜");
            }else {
                mBinding.layoutMyRank.tvRankNumber.setText("NO." + rankNum);
            }
        } else {
            mBinding.layoutMyRank.tvGapAmount.setVisibility(View.INVISIBLE);
            mBinding.layoutMyRank.ivRankNumber.setVisibility(View.GONE);
            mBinding.layoutMyRank.tvRankNumber.setVisibility(View.VISIBLE);
            mBinding.layoutMyRank.tvRankNumber.setText("未上榜");
        }
    }

    /**
     * Places each entry at slot ranking minus one and breaks on the first ranking above 3, so the
     * list must be in ascending ranking order. With rankings 1, 2, 4, slots 0 and 1 fill, the loop
     * ends at 4 and slot 2 keeps its placeholder. Only cover, title, family, gap and click are
     * bound here.
     */
    private void bindTopThree(List<RoomRankingsInfo> infoList) {
        for (RoomRankingsInfo info : infoList) {
            int rank = info.getRanking();
            int index = rank - 1;
            if (index > 2) {
                break;
            }
            String roomAvatar = info.getRoomAvatar();
            // Without a cover URL the default image from showEmptyTop stays.
            if (!TextUtils.isEmpty(roomAvatar)) {
                ImageLoadUtils.loadAvatar(mContext, roomAvatar, avatarViews[index], false);
            }

            infoTags[index].setVisibility(View.VISIBLE);
            nameTags[index].setUserNameBold(info.getRoomTitle(), Color.parseColor("#15132B"))
                    .setUserNameBoldSize(13);
            // Hides the regular name view that carries showEmptyTop's placeholder text, so only
            // the bold title shows.
            nameTags[index].findViewById(R.id.tv_user_name).setVisibility(View.GONE);

            //家族
            MyFamilyInfo familyInfo = info.getFamilyInfo();
            if (familyInfo != null) {
                infoTags[index].setFamilyName(familyInfo.getFamilyName(), Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(11);
                String familyBadge = familyInfo.getFamilyLevel().getLevelExperience().getRankUrl();
                infoTags[index].setFamilyIcon(familyBadge);
            } else {
                // Without a family the name and icon are cleared, but the text size is left as
                // before.
                infoTags[index].setFamilyName(null, Color.parseColor("#FE4D94"));
                infoTags[index].setFamilyIcon(null);
            }

            // The gap amount appears as plain text; only rankType 1 adds the charm icon with 5 dp
            // padding, so the pager's type 3 pages show the number alone.
            gapViews[index].setText(info.getGapAmount() + "");
            //文字左侧添加图片
            if (rankType == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_rank_charm);
                gapViews[index].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                gapViews[index].setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5));
            }

            // Opens the profile for the uid of the entry captured at bind time.
            avatarViews[index].setOnClickListener(v -> UserNavigator.openUserInfo(mContext, info.getUid()));
        }
    }

    /**
     * Must run before bindTopThree: it returns every slot to a default image, a size 14
     * placeholder name, hidden info tags, a gap of 0 and no click action, so ranks missing from a
     * new response do not show old data.
     */
    private void showEmptyTop() {
        for (int i = 0; i < 3; i++) {
            ImageLoadUtils.loadCircleImage(mContext, null, avatarViews[i], R.drawable.ic_default_avatar);
            nameTags[i].setUserNameBold(null, Color.parseColor("#15132B"))
                    .setUserName("虚位以待", Color.parseColor("#15132B"))
                    .setUserNameSize(14);
            infoTags[i].setVisibility(View.GONE);

            gapViews[i].setText("0");

            avatarViews[i].setOnClickListener(null);
            //文字左侧添加图片
            if (rankType == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_rank_charm);
                gapViews[i].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                gapViews[i].setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5));
            }
        }
    }
}
