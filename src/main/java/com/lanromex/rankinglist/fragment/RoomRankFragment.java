/*
 * Shows one user ranking list: a header with three podium slots for ranks 1 to 3, a RecyclerView
 * for everyone below them, and a bar for the current user's own place. Rank type and subtype
 * arrive as fragment arguments and go to the adapter and, as strings, to
 * RankingViewModel.fetchWealthRank. Data is fetched through loadIfNeeded, either at once in
 * initiate for subtype 2 or when a host calls it, and again on each pull-to-refresh. Each response
 * resets the podium with showEmptyTop, fills slots by each entry's ranking field, then binds the
 * user's own entry.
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
import com.lanromex.rankinglist.adapter.RoomRankListChildAdapter;
import com.lanromex.rankinglist.viewmodel.RankingViewModel;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.databinding.FragmentRankingListChildBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.fragment_ranking_list_child)
public class RoomRankFragment extends BaseVmFragment<FragmentRankingListChildBinding, BaseViewModel> {
    /**
     * Chooses the level badge and gap icon: 2 shows wealth, 1 shows charm plus the charm icon
     * beside gap amounts, any other value shows no level badge.
     */
    private int rankType;
    /**
     * Only sent to the server and used to decide whether initiate loads immediately.
     */
    private int subType;
    private RoomRankListChildAdapter adapter;
    private CircleImageView[] avatarViews;
    private TagsView[] infoTags;
    private TagsView[] nameTags;
    private TextView[] gapViews;

    /**
     * Set by the first loadIfNeeded call and never cleared, so later fetches come only from
     * pull-to-refresh.
     */
    private boolean loaded = false;

    /**
     * Goes through newViewModel, whose RankingViewModel return type is what lets loadData cast
     * getViewModel safely for any override.
     */
    @Override
    protected BaseViewModel creatModel() {
        return newViewModel();
    }

    /**
     * Stores both values under the keys onInitArguments reads back, so a recreated fragment shows
     * the same list.
     */
    public static RoomRankFragment newInstance(int rankType, int subType) {
        Bundle args = new Bundle();
        args.putInt("type", rankType);
        args.putInt("subType", subType);
        RoomRankFragment fragment = new RoomRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle args) {
        super.onInitArguments(args);
        // Without arguments both fields keep their default of 0, so no eager load happens and 0 is
        // sent for both parameters.
        if (args != null) {
            rankType = args.getInt("type");
            subType = args.getInt("subType");
        }
    }

    protected RankingViewModel newViewModel() {
        return new RankingViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initiate() {
        adapter = new RoomRankListChildAdapter(getActivity(), rankType);
        adapter.setHeaderAndEmpty(true);
        mBinding.rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvRanking.setAdapter(adapter);

        // Index i of all four arrays belongs to podium slot i, that is rank i + 1; bindTopThree
        // and showEmptyTop rely on this order.
        avatarViews = new CircleImageView[]{mBinding.ivAvatarFirst, mBinding.ivAvatarSecond, mBinding.ivAvatarThird};
        nameTags = new TagsView[]{mBinding.tagsNameFirst, mBinding.tagsNameSecond, mBinding.tagsNameThird};
        infoTags = new TagsView[]{mBinding.tagsInfoFirst, mBinding.tagsInfoSecond, mBinding.tagsInfoThird};
        gapViews = new TextView[]{mBinding.tvGapFirst, mBinding.tvGapSecond, mBinding.tvGapThird};

        // Refresh calls loadData directly, bypassing the loaded flag, so every pull fetches again.
        mBinding.swipeRefresh.setOnRefreshListener(this::loadData);

        // Only subtype 2 fetches on creation; every other instance waits for its host to call
        // loadIfNeeded.
        if (subType == 2) {
            loadIfNeeded();
        }
    }

    /**
     * Tolerates repeated calls, such as from a scroll callback, by starting the fetch only the
     * first time.
     */
    public void loadIfNeeded() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Offline, the spinner is stopped, the error shown and nothing requested; loaded is
        // already true, so only a pull-to-refresh retries.
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            mBinding.swipeRefresh.setRefreshing(false);
            showNetworkErr();
            return;
        }
        //耗时操作
        ((RankingViewModel) getViewModel()).fetchWealthRank(rankType + "", subType + "")
                        .doOnError(throwable -> mBinding.swipeRefresh.setRefreshing(false))
                        .subscribe(bean ->
                        {
                            // The list is split by position: the first three entries feed the
                            // podium and the rest feed the adapter. For 10 entries the adapter
                            // gets subList(3, 10), seven rows, while podium slots are picked by
                            // each entry's ranking field.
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
                                    // An empty list gives bindTopThree nothing to place, so all
                                    // slots stay placeholders and the empty view shows.
                                    showEmptyTop();
                                    adapter.setNewData(new ArrayList<>());
                                    bindTopThree(rankingsInfo);
                                    mBinding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A missing list is handled like an empty one, without calling
                                // bindTopThree.
                                showEmptyTop();
                                adapter.setNewData(new ArrayList<>());
                                mBinding.emptyView.setVisibility(View.VISIBLE);
                            }

                            // Runs for every response, including empty ones, so the own-rank bar
                            // always reflects the latest reply.
                            bindMyInfo(bean.getMe());
                        });
    }

    /**
     * Fills the own-rank bar from the user's entry; a null entry only resets the rank text and
     * gap, leaving avatar and tags as last bound.
     */
    private void bindMyInfo(RoomRankingsInfo info) {
        if (info != null) {
            mBinding.layoutMyRank.tvGapAmount.setVisibility(View.INVISIBLE);
            String roomAvatar = info.getAvatar();
            // An empty avatar string is passed on as null rather than as an empty address.
            if (roomAvatar == null || TextUtils.isEmpty(roomAvatar)) {
                mBinding.layoutMyRank.avatarView.setAvatar(null);
            } else {
                mBinding.layoutMyRank.avatarView.setAvatar(roomAvatar);
            }

            HeadWearInfo headWearInfo = info.getUserHeadwear();
            if (headWearInfo != null) {
                mBinding.layoutMyRank.avatarView.setHeadWear(headWearInfo);
            } else {
                mBinding.layoutMyRank.avatarView.setHeadWear(null);
            }

            mBinding.layoutMyRank.extraIconView.setVisibility(View.GONE);
            mBinding.layoutMyRank.extraTextView.setVisibility(View.GONE);
            mBinding.layoutMyRank.tagsUser.setVisibility(View.VISIBLE);
            mBinding.layoutMyRank.tagsUser.setUserName(info.getNick(), Color.parseColor("#15132B"))
                    .setUserNameSize(12);

            mBinding.layoutMyRank.tagsUser.setGender(info.getGender());

            UserLevelVo userLevelVo = info.getUserLevelVo();
            if (userLevelVo != null) {
                // Same badge rule as the podium: wealth for type 2, charm for type 1; a missing
                // URL or any other type clears the badge.
                if (rankType == 2) {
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
                // The family name is capped at 10 ems; without a family both name and icon are
                // cleared so a previous family does not linger.
                mBinding.layoutMyRank.tagsFamily.setFamilyName(familyInfo.getFamilyName(), Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(10)
                        .setFamilyNameMaxEms(10);
                String familyBadge = familyInfo.getFamilyLevel().getLevelExperience().getRankUrl();
                mBinding.layoutMyRank.tagsFamily.setFamilyIcon(familyBadge);
            } else {
                mBinding.layoutMyRank.tagsFamily.setFamilyName(null, Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(10)
                        .setFamilyNameMaxEms(10);
                mBinding.layoutMyRank.tagsFamily.setFamilyIcon(null);
            }

            mBinding.layoutMyRank.extraBadgeView.setVisibility(View.GONE);
            mBinding.layoutMyRank.ivRankBadge.setImageResource(R.drawable.ic_rank_mine_badge);
            mBinding.layoutMyRank.ivRankNumber.setVisibility(View.GONE);
            mBinding.layoutMyRank.tvRankNumber.setVisibility(View.VISIBLE);
            // Ranking 0 means not on the list and shows the unranked label; otherwise the number
            // is prefixed, so 7 becomes NO.7.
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
     * Places each entry in the slot given by its ranking minus one and stops at the first entry
     * ranked beyond 3, so the list is expected in ascending ranking order. With rankings 1, 2, 3,
     * 4 the first three fill slots 0 to 2 and the fourth ends the loop. Slots with no matching
     * entry keep the placeholder from showEmptyTop.
     */
    private void bindTopThree(List<RoomRankingsInfo> infoList) {
        for (RoomRankingsInfo info : infoList) {
            int rank = info.getRanking();
            int index = rank - 1;
            if (index > 2) {
                break;
            }
            String roomAvatar = info.getAvatar();
            // With no avatar URL the default avatar loaded by showEmptyTop stays.
            if (!TextUtils.isEmpty(roomAvatar)) {
                ImageLoadUtils.loadAvatar(mContext, roomAvatar, avatarViews[index], true);
            }

            infoTags[index].setVisibility(View.VISIBLE);
            nameTags[index].setUserNameBold(info.getNick(), Color.parseColor("#15132B"))
                    .setUserNameBoldSize(13);
            // Hides the regular name view, which showEmptyTop filled with the placeholder text, so
            // only the bold nickname shows.
            nameTags[index].findViewById(R.id.tv_user_name).setVisibility(View.GONE);


            //等级
            UserLevelVo userLevelVo = info.getUserLevelVo();
            if (userLevelVo != null) {
                if (rankType == 2) {
                    String wealthInfo = userLevelVo.getWealthUrl();
                    if (wealthInfo != null) {
                        infoTags[index].setWealth(wealthInfo);
                    } else {
                        infoTags[index].setWealth(null);
                    }
                } else if (rankType == 1) {
                    String charmInfo = userLevelVo.getCharmUrl();
                    if (charmInfo != null) {
                        infoTags[index].setCharm(charmInfo);
                    } else {
                        infoTags[index].setCharm(null);
                    }
                } else {
                    infoTags[index].setWealth(null);
                    infoTags[index].setCharm(null);
                }
            } else {
                infoTags[index].setWealth(null);
                infoTags[index].setCharm(null);
            }


            //性别
            infoTags[index].setGender(info.getGender());

            //家族
            MyFamilyInfo familyInfo = info.getFamilyInfo();
            if (familyInfo != null) {
                infoTags[index].setFamilyName(familyInfo.getFamilyName(), Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(11);
                String familyBadge = familyInfo.getFamilyLevel().getLevelExperience().getRankUrl();
                infoTags[index].setFamilyIcon(familyBadge);
            } else {
                infoTags[index].setFamilyName(null, Color.parseColor("#FE4D94"))
                        .setFamilyNameSize(11);
                infoTags[index].setFamilyIcon(null);
            }

            // The gap amount is shown as plain text; for rankType 1 a charm icon with 5 dp padding
            // is placed to its left.
            gapViews[index].setText(info.getGapAmount() + "");
            //文字左侧添加图片
            if (rankType == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_rank_charm);
                gapViews[index].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                gapViews[index].setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5));
            }

            // The lambda captures this entry, so the click opens the user who held the slot when
            // it was bound.
            avatarViews[index].setOnClickListener(v -> UserNavigator.openUserInfo(mContext, info.getUid()));
        }
    }

    /**
     * Resets all three podium slots to the placeholder state: default avatar, placeholder name,
     * hidden info tags, gap of 0 and no click action. It must run before bindTopThree so ranks
     * absent from a new response do not keep old data.
     */
    private void showEmptyTop() {
        for (int i = 0; i < 3; i++) {
            ImageLoadUtils.loadCircleImage(mContext, null, avatarViews[i], R.drawable.ic_default_avatar);
            nameTags[i].setUserNameBold(null, Color.parseColor("#15132B"))
                    .setUserName("虚位以待", Color.parseColor("#15132B"))
                    .setUserNameSize(13);
            infoTags[i].setVisibility(View.GONE);

            gapViews[i].setText("0");

            // Clearing the listener stops an empty slot from opening the previous occupant's
            // profile.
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
