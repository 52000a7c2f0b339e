/*
 * Shows one family ranking list. The tab type and subType come from newInstance arguments and are
 * read back in onInitArguments. initiate wires the adapter and three podium slots, then loads at
 * once only for subType 2; other pages load through loadIfNeeded or pull-to-refresh. Each
 * successful response resets the podium and fills it by seqNo. Entries after the first three go to
 * the adapter, and the "my family" row is updated from the same response.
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
import com.lanromex.rankinglist.adapter.FamilyRankListChildAdapter;
import com.lanromex.rankinglist.viewmodel.RankingViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.databinding.FragmentFamilyRankingListChildBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.user.bean.FamilyRankInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.ll)
public class FamilyRankListFragment extends BaseVmFragment<FragmentFamilyRankingListChildBinding, RankingViewModel> {

    /**
     * Holds only the rows after the podium; it is given an empty list when there are three or
     * fewer entries.
     */
    private FamilyRankListChildAdapter adapter;
    /**
     * Passed to the adapter, and when it equals 1 the podium gap texts get a leading drawable.
     */
    private int type;
    /**
     * Sent as a string to fetchFamilyRank; a value of 2 also makes initiate load without waiting
     * for loadIfNeeded.
     */
    private int subType;

    /**
     * Four parallel arrays indexed 0 to 2 by podium place (seqNo minus 1). initiate fills them, so
     * showEmptySlots and bindRankings must not run before it.
     */
    private RectRoundImageView[] avatars;
    private TagsView[] nameTags;
    private TagsView[] detailTags;
    private TextView[] gapTexts;
    /**
     * Set before the request is sent, so a failed request is not repeated by loadIfNeeded; only
     * pull-to-refresh asks again.
     */
    private boolean loaded = false;

    @Override
    protected RankingViewModel creatModel() {
        return createViewModel();
    }

    /**
     * The "type" and "subType" keys must match the ones onInitArguments reads.
     */
    public static FamilyRankListFragment newInstance(int type, int subType) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);
        FamilyRankListFragment fragment = new FamilyRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle argument) {
        super.onInitArguments(argument);
        // With no arguments both fields stay 0, so initiate does not load on its own.
        if (argument != null) {
            type = argument.getInt("type");
            subType = argument.getInt("subType");
        }
    }

    protected RankingViewModel createViewModel() {
        return new RankingViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initiate() {
        adapter = new FamilyRankListChildAdapter(getActivity(), type);
        adapter.setHeaderAndEmpty(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adapter);

        avatars = new RectRoundImageView[]{mBinding.avatarFirst, mBinding.avatarSecond, mBinding.avatarThird};
        nameTags = new TagsView[]{mBinding.nameTagFirst, mBinding.nameTagSecond, mBinding.nameTagThird};
        detailTags = new TagsView[]{mBinding.detailTagFirst, mBinding.detailTagSecond, mBinding.detailTagThird};
        gapTexts = new TextView[]{mBinding.gapTextFirst, mBinding.gapTextSecond, mBinding.gapTextThird};

        // Refresh calls requestRankings directly and ignores the loaded flag.
        mBinding.refreshLayout.setOnRefreshListener(() -> {
            requestRankings();
        });

        mBinding.myFamilyLayout.hintView.setVisibility(View.GONE);
        // 默认只加载周榜数据
        if (subType == 2) {
            loadIfNeeded();
        }
    }

    /**
     * 仅在首次调用时加载数据
     */
    public void loadIfNeeded() {
        // The parent pager calls this on every scroll event, so after the first call it returns at
        // once.
        if (!loaded) {
            loaded = true;
            requestRankings();
        }
    }

    @SuppressLint("CheckResult")
    private void requestRankings() {
        // Offline, the spinner is stopped and whatever is on screen stays as it was.
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            mBinding.refreshLayout.setRefreshing(false);
            showNetworkErr();
            return;
        }
        // subType is turned into text, so 8 is sent as "8".
        this.getViewModel().fetchFamilyRank(subType + "")
                .doOnError(throwable -> {
                    mBinding.refreshLayout.setRefreshing(false);
                })
                .subscribe(familyRank -> {
                    mBinding.refreshLayout.setRefreshing(false);
                    List<FamilyRankInfo> rankings = familyRank.getRankings();
                    if (rankings != null) {
                        if (rankings.size() > 0) {
                            // The podium is reset before binding, so any place the new data does
                            // not fill shows the placeholder; two entries leave the third slot
                            // empty.
                            showEmptySlots();
                            bindRankings(rankings);
                            // The first three are on the podium; for example, 10 rankings give
                            // subList(3, 10), which is 7 rows. With three or fewer, the adapter is
                            // given an empty list.
                            if (rankings.size() > 3) {
                                adapter.setNewData(rankings.subList(3, rankings.size()));
                            } else {
                                adapter.setNewData(new ArrayList<>());
                            }
                            mBinding.emptyView.setVisibility(View.GONE);
                        } else {
                            // With an empty list bindRankings loops zero times, so all three slots
                            // stay as placeholders and the empty view is shown.
                            showEmptySlots();
                            bindRankings(rankings);
                            adapter.setNewData(new ArrayList<>());
                            mBinding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null list is treated like an empty one, without calling bindRankings.
                        showEmptySlots();
                        adapter.setNewData(new ArrayList<>());
                        mBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                    // Runs on every successful response, including the null and empty cases.
                    showMyFamily(familyRank.getMe());
                });
    }

    /**
     * A null info means the user has no family: the rank text shows a grey label. The avatar, name
     * and not-joined view are not changed in that case. Otherwise rank 12 shows "NO.12", and a
     * seqNo of 0 or below shows the not-ranked label.
     */
    private void showMyFamily(FamilyRankInfo info) {
        mBinding.myFamilyLayout.hintView.setVisibility(View.GONE);
        if (info != null) {
            mBinding.notJoinedView.setVisibility(View.GONE);
            mBinding.myFamilyLayout.trendView.setVisibility(View.INVISIBLE);
            // 家族头像
            String familyIcon = info.getFamilyIcon();
            ImageLoadUtils.loadAvatar(mBinding.myFamilyLayout.avatarImage.getContext(), familyIcon, mBinding.myFamilyLayout.avatarImage, false);
            // 家族名称
            mBinding.myFamilyLayout.nameView.setVisibility(View.GONE);
            mBinding.myFamilyLayout.nameTags.setVisibility(View.VISIBLE);
            mBinding.myFamilyLayout.nameTags
                    .setUserNameBold(info.getFamilyName(), Color.parseColor("#15132B"))
                    .setUserNameBoldSize(13);
            // 魅力值
            mBinding.myFamilyLayout.nameTags.setCharm(info.getFamilyLevelExperience().getRankUrl());
            mBinding.myFamilyLayout.extraTags.setVisibility(View.GONE);
            mBinding.myFamilyLayout.badgeImage.setImageResource(R.drawable.adj);
            // 排名
            mBinding.myFamilyLayout.rankIcon.setVisibility(View.GONE);
            mBinding.myFamilyLayout.rankText.setVisibility(View.VISIBLE);
            if (info.getSeqNo() <= 0) {
                mBinding.myFamilyLayout.rankText.setText("未上榜");
            } else {
                mBinding.myFamilyLayout.rankText.setText("NO." + info.getSeqNo());
            }
            mBinding.myFamilyLayout.rankText.setTextColor(Color.parseColor("#333333"));
        } else {
            mBinding.myFamilyLayout.trendView.setVisibility(View.INVISIBLE);
            mBinding.myFamilyLayout.rankIcon.setVisibility(View.GONE);
            mBinding.myFamilyLayout.rankText.setVisibility(View.VISIBLE);
            mBinding.myFamilyLayout.rankText.setText("未加入家族");
            mBinding.myFamilyLayout.rankText.setTextColor(Color.parseColor("#B0BACD"));
            mBinding.myFamilyLayout.extraTags.setVisibility(View.GONE);
        }
    }

    /**
     * Places entries by seqNo, not by list position: seqNo 1, 2 and 3 go to slots 0, 1 and 2. The
     * loop stops at the first seqNo above 3, so it expects the list ordered by seqNo starting at
     * 1.
     */
    private void bindRankings(List<FamilyRankInfo> rankings) {
        for (FamilyRankInfo rank : rankings) {
            int index = rank.getSeqNo() - 1;
            if (index > 2) {
                break;
            }
            String familyIcon = rank.getFamilyIcon();
            // An empty icon leaves the avatar cleared by showEmptySlots.
            if (!TextUtils.isEmpty(familyIcon)) {
                ImageLoadUtils.loadAvatar(mContext, familyIcon, avatars[index], false);
            }
            detailTags[index].setVisibility(View.VISIBLE);
            nameTags[index]
                    .setUserNameBold(rank.getFamilyName(), Color.parseColor("#15132B"))
                    .setUserNameBoldSize(13);
            // Hides the tag view's tv_user_name child and keeps the bold family name set just
            // above.
            nameTags[index].findViewById(R.id.tv_user_name).setVisibility(View.GONE);
            // Wealth and charm are cleared so the family level icon is the only detail shown.
            detailTags[index].setWealth(null);
            detailTags[index].setCharm(null);
            detailTags[index].setFamilyIcon(rank.getFamilyLevelExperience().getRankUrl());
            gapTexts[index].setText(rank.getGapAmount() + "");

            // For type 1 a drawable is placed left of the gap amount with 5 dp spacing; other
            // types get no drawable here.
            if (type == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.b_9);
                gapTexts[index].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                //设置图片与文字之间的间距
                gapTexts[index].setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 5));
            }
        }

    }

    /**
     * Resets all three podium slots: avatar cleared, placeholder name, detail tags hidden, gap "0"
     * and no avatar click listener. bindRankings then overwrites only the slots that have data.
     */
    private void showEmptySlots() {
        for (int i = 0; i < 3; i++) {
            avatars[i].setImageDrawable(null);
            nameTags[i]
                    .setUserNameBold(null, Color.parseColor("#15132B"))
                    .setUserName("虚位以待", Color.parseColor("#15132B"))
                    .setUserNameSize(13);
            detailTags[i].setVisibility(View.GONE);
            gapTexts[i].setText(0 + "");
            avatars[i].setOnClickListener(null);

            if (type == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.b_9);
                gapTexts[i].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                //设置图片与文字之间的间距
                gapTexts[i].setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 5));
            }
        }
    }
}
