/*
 * Shows one room ranking list: a three-slot podium filled by showRankings and a RecyclerView
 * filled by appendRankings, both fed by RoomRankRoomInsideDataPresenter after loadRankings asks it
 * for data. The arguments fix the mode. subType 4 pages a per-mic list ten rows at a time through
 * load-more, other subTypes ask for a whole list by type and subType, and subType 3 also hides the
 * podium value rows. pageNum is the shared cursor: pull-to-refresh resets it to 1, load-more
 * raises it and onLoadFailed lowers it again, while appendRankings, updateLoadMoreState and
 * onLoadFailed read it to tell a first page from a later one. Tapping a row or a podium slot
 * notifies the dismiss listener, if any, and opens that user's profile.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.avroom.adapter.RoomRankRoomInsideListAdapter;
import com.dratavan.cutesound.avroom.presenter.RoomRankRoomInsideDataPresenter;
import com.dratavan.cutesound.base.BaseMvpFragment;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.user.bean.GuestCardInfo;
import com.dratavan.xchat_android_core.user.bean.UserGuestCardInfo;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import java.util.List;
import java.util.regex.Pattern;

@PresenterBinding(presenter = RoomRankRoomInsideDataPresenter.class)
public class RoomRankRoomInsideDataFragment extends BaseMvpFragment<RoomRankDataView, RoomRankRoomInsideDataPresenter> implements RoomRankDataView {

    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.top1_layout)
    RelativeLayout mTop1Layout;
    @BindView(R.id.top2_layout)
    RelativeLayout mTop2Layout;
    @BindView(R.id.top3_layout)
    RelativeLayout mTop3Layout;
    @BindView(R.id.top1_avatar)
    CircleImageView mTop1Avatar;
    @BindView(R.id.top2_avatar)
    CircleImageView mTop2Avatar;
    @BindView(R.id.top3_avatar)
    CircleImageView mTop3Avatar;
    @BindView(R.id.top1_name)
    TagsView mTop1Name;
    @BindView(R.id.top2_name)
    TagsView mTop2Name;
    @BindView(R.id.top3_name)
    TagsView mTop3Name;
    @BindView(R.id.top1_level)
    TagsView mTop1Level;
    @BindView(R.id.top2_level)
    TagsView mTop2Level;
    @BindView(R.id.top3_level)
    TagsView mTop3Level;
    @BindView(R.id.top1_value)
    TextView mTop1Value;
    @BindView(R.id.top2_value)
    TextView mTop2Value;
    @BindView(R.id.top3_value)
    TextView mTop3Value;
    @BindView(R.id.top1_love_value)
    TextView mTop1LoveValue;
    @BindView(R.id.top2_love_value)
    TextView mTop2LoveValue;
    @BindView(R.id.top3_love_value)
    TextView mTop3LoveValue;
    @BindView(R.id.mRlMineInfo)
    RelativeLayout mRlMineInfo;
    @BindView(R.id.mine_ranking)
    TextView mMineRanking;
    @BindView(R.id.mine_avatar)
    AvatarView mMineAvatar;
    @BindView(R.id.mine_nick)
    TextView mMineNick;
    @BindView(R.id.mine_value)
    TextView mMineValue;
    @BindView(R.id.mine_info)
    LinearLayout mMineInfo;
    @BindView(R.id.mRoomRankRecycler)
    RecyclerView mRoomRankRecycler;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Value container of the second podium slot; showRankings hides it together with mTop2Value
     * when subType is 3.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Value container that showRankings pairs with the first podium slot; it is hidden together
     * with mTop1Value when subType is 3.
     */
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout1;
    /**
     * Value container of the third podium slot; it is hidden together with mTop3Value when subType
     * is 3.
     */
    @BindView(R.id.relativeLayout3)
    RelativeLayout relativeLayout3;
    /**
     * Ranking category passed to loadRoomRankings. It is read from the arguments and stays 0 for
     * instances built by newInstanceForMic.
     */
    private int type;
    /**
     * Mode switch. 4 means the paged per-mic ranking and 3 hides the podium values; any other
     * value loads one unpaged room list.
     */
    private int subType;
    /**
     * Lets the visibility-driven load in setUserVisibleHint run at most once per instance;
     * initiate loads independently of this flag.
     */
    private boolean dataLoaded = false;
    private RoomRankRoomInsideListAdapter rankAdapter;
    /**
     * 1-based page cursor; only the load-more listener, which exists just for subType 4, moves it
     * past 1.
     */
    private int pageNum = 1;
    /**
     * The user whose mic ranking is fetched; it is empty unless set by newInstanceForMic.
     */
    private String micUid;

    /**
     * Notified before a profile opens; it is set through newInstance or setDismissListener and is
     * null for mic instances.
     */
    private RoomRankDismissListener dismissListener;


    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        // With no Bundle, the three fields keep their defaults of 0, 0 and null. Without the keys,
        // the defaults become 0, 0 and an empty string.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            subType = bundle.getInt("subType", 0);
            micUid = bundle.getString("micUid", "");
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_rank_inside_room_data_list;
    }

    @Override
    public void onSetListener() {
        // The adapter takes subType when it is constructed, so the arguments must already be read.
        // appendRankings and updateLoadMoreState both work on this instance.
        rankAdapter = new RoomRankRoomInsideListAdapter(getActivity(), subType);
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomRankingsInfo info = rankAdapter.getItem(position);
            if (info != null) {
                openUserProfile(String.valueOf(info.getUid()));
            }
        });

        // Refresh restarts at page 1, so appendRankings replaces the list instead of adding to it.
        mSwipeRefresh.setOnRefreshListener(() -> {
            pageNum = 1;
            loadRankings();
        });

        mRoomRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRoomRankRecycler.setAdapter(rankAdapter);
        // Only the paged mic list gets load-more; lists of the other subTypes arrive whole and are
        // never paged.
        if (subType == 4) {
            rankAdapter.setOnLoadMoreListener(() -> {
                pageNum++;
                loadRankings();
            }, mRoomRankRecycler);
        }
    }

    /**
     * Tests whether uid appears in group as a whole number, not inside a longer run of digits. The
     * lookarounds reject a digit right before or right after, and Pattern.quote makes uid literal.
     * For group "12,345", uid "345" matches, "34" fails because '5' follows it, and "12" matches
     * at the start. A new Pattern is compiled on each call.
     */
    private static boolean isInRichGroup(String group, String uid) {
        return Pattern.compile("(?<!\\d)" + Pattern.quote(uid) + "(?!\\d)").matcher(group).find();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps this path from loading before the fragment is attached.
        if (isVisibleToUser && !dataLoaded && isAdded()) {
            dataLoaded = true;
            loadRankings();
        }
    }

    @Override
    public void initiate() {
        loadRankings();
    }

    private void loadRankings() {
        // No request is sent without a network, so the refresh spinner is stopped here and the
        // error view is shown instead.
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            mSwipeRefresh.setRefreshing(false);
            showNetworkErr();
            return;
        }

        if (subType == 4) {
            // The page size of 10 is the same threshold updateLoadMoreState uses to detect the
            // last page.
            getMvpPresenter().loadMicRankings(micUid, pageNum, 10);
        } else {
            getMvpPresenter().loadRoomRankings(type, subType);
        }
    }

    /**
     * Callers pass String.valueOf of an entry's uid. The dismiss listener runs before navigation
     * and is skipped when null, as it is for mic instances.
     */
    private void openUserProfile(String uid) {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        UserNavigator.openUserInfo(getContext(), NumberUtils.toLong(uid));
    }

    /**
     * Fills only the three podium slots, from entries 0, 1 and 2. Later entries are looped over
     * but change nothing here.
     */
    @Override
    public void showRankings(List<RoomRankingsInfo> list) {
        // A null list is treated as empty, which leaves all three slots on the placeholder name.
        if (list == null) {
            list = new java.util.ArrayList<RoomRankingsInfo>();
        }


        // Only the names are reset to the placeholder. Avatars, badges, values and click listeners
        // keep whatever an earlier call set.
        mTop1Name.setUserName("虚位以待", getActivity().getResources().getColor(R.color.white))
                .setUserNameSize(13);

        mTop2Name.setUserName("虚位以待", getActivity().getResources().getColor(R.color.white))
                .setUserNameSize(13);

        mTop3Name.setUserName("虚位以待", getActivity().getResources().getColor(R.color.white))
                .setUserNameSize(13);

        for (int i = 0; i < list.size(); i++) {

            RoomRankingsInfo info = list.get(i);
            // A null entry stops the fill. For example, if entry 1 is null, slots two and three
            // keep the placeholder name.
            if (info == null) {
                return;
            }

            if (i == 0) {
                String avatarUrl = info.getAvatar();
                // The avatar loads only for a non-empty URL; otherwise the view keeps its current
                // image.
                if (avatarUrl!=null) {
                    if (!TextUtils.isEmpty(avatarUrl)){
                        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(), mTop1Avatar, true);
                    }
                }
                mTop1Name.setUserName(info.getNick(), getActivity().getResources().getColor(R.color.white))
                        .setUserNameSize(13)
                        .setUserNameMaxEms(5);
                // The group flag comes from the current room's rich-group string. When that string
                // is null, the flag is left as it was.
                String s = AvRoomDataManager.get().mCurrentRoomInfo.getRichGroup();
                if (s != null) {
                    if (isInRichGroup(s, String.valueOf(info.getUid()))) {
                        mTop1Name.setGroup(true);
                    } else {
                        mTop1Name.setGroup(false);
                    }
                }

                // The guest card, nameplate, wealth and charm badges are each applied only when
                // present. A missing part leaves that badge unchanged.
                UserGuestCardInfo userGuestCard = info.getUserGuestCard();
                if (userGuestCard != null) {
                    GuestCardInfo guestCard = userGuestCard.getGuestCard();
                    if (guestCard != null) {
                        String bigImg = guestCard.getBigImg();
                        if (bigImg != null) {
                            mTop1Name.setGuestCard(bigImg);
                        }
                    }
                }

                String namePlead = info.getNameplatePic();
                if (namePlead != null) {
                    mTop1Level.setNamePlate(namePlead);
                }

                UserLevelVo userLevelVo = info.getUserLevelVo();
                if (userLevelVo != null) {
                    String wealthUrl = userLevelVo.getWealthUrl();
                    if (wealthUrl != null) {
                        mTop1Level.setWealth(wealthUrl);
                    }
                    String charmUrl = userLevelVo.getCharmUrl();
                    if (charmUrl != null) {
                        mTop1Level.setCharm(charmUrl);
                    }
                }

                // subType 4 shows the amount in the love-value view through AmountFormatter. Other
                // subTypes put the raw amount in the value view, and subType 3 hides that view and
                // its container, so the text set below stays invisible.
                if (subType == 4) {
                    mTop1Value.setVisibility(View.GONE);
                    mTop1LoveValue.setVisibility(View.VISIBLE);
                    mTop1LoveValue.setText(AmountFormatter.format(info.getAmount()));
                } else {
                    if (subType==3){
                        mTop1Value.setVisibility(View.GONE);
                        relativeLayout1.setVisibility(View.GONE);
                    }else {
                        relativeLayout1.setVisibility(View.VISIBLE);
                        mTop1Value.setVisibility(View.VISIBLE);
                    }
                    mTop1LoveValue.setVisibility(View.GONE);
                    mTop1Value.setText(info.getAmount() + "");
                }

                // The lambda captures this entry, so the slot opens this user's profile until a
                // later call replaces the listener.
                mTop1Layout.setOnClickListener(view -> openUserProfile(String.valueOf(info.getUid())));
            }

            // The second slot follows the same steps as the first, with relativeLayout as its
            // value container.
            if (i == 1) {
                String avatarUrl = info.getAvatar();
                if (avatarUrl!=null) {
                    if (!TextUtils.isEmpty(avatarUrl)){
                        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(), mTop2Avatar, true);
                    }
                }
                mTop2Name.setUserName(info.getNick(), getActivity().getResources().getColor(R.color.white))
                        .setUserNameSize(13)
                        .setUserNameMaxEms(5);
                String s = AvRoomDataManager.get().mCurrentRoomInfo.getRichGroup();
                if (s != null) {
                    if (isInRichGroup(s, String.valueOf(info.getUid()))) {
                        mTop2Name.setGroup(true);
                    } else {
                        mTop2Name.setGroup(false);
                    }
                }

                UserGuestCardInfo userGuestCard = info.getUserGuestCard();
                if (userGuestCard != null) {
                    GuestCardInfo guestCard = userGuestCard.getGuestCard();
                    if (guestCard != null) {
                        String bigImg = guestCard.getBigImg();
                        if (bigImg != null) {
                            mTop2Name.setGuestCard(bigImg);
                        }
                    }
                }

                String namePlead = info.getNameplatePic();
                if (namePlead != null) {
                    mTop2Level.setNamePlate(namePlead);
                }

                UserLevelVo userLevelVo = info.getUserLevelVo();
                if (userLevelVo != null) {
                    String wealthUrl = userLevelVo.getWealthUrl();
                    if (wealthUrl != null) {
                        mTop2Level.setWealth(wealthUrl);
                    }
                    String charmUrl = userLevelVo.getCharmUrl();
                    if (charmUrl != null) {
                        mTop2Level.setCharm(charmUrl);
                    }
                }

                if (subType == 4) {
                    mTop2Value.setVisibility(View.GONE);
                    mTop2LoveValue.setVisibility(View.VISIBLE);
                    mTop2LoveValue.setText(AmountFormatter.format(info.getAmount()));
                } else {
                    if (subType==3){
                        relativeLayout.setVisibility(View.GONE);
                        mTop2Value.setVisibility(View.GONE);

                    }else {
                        relativeLayout.setVisibility(View.VISIBLE);
                        mTop2Value.setVisibility(View.VISIBLE);
                    }
                    mTop2LoveValue.setVisibility(View.GONE);
                    mTop2Value.setText(info.getAmount() + "");
                }
                mTop2Layout.setOnClickListener(view -> openUserProfile(String.valueOf(info.getUid())));
            }

            // The third slot follows the same steps, with relativeLayout3 as its value container.
            if (i == 2) {
                String avatarUrl = info.getAvatar();
                if (avatarUrl!=null) {
                    if (!TextUtils.isEmpty(avatarUrl)){
                        ImageLoadUtils.loadAvatar(mContext, info.getAvatar(), mTop3Avatar, true);
                    }
                }
                mTop3Name.setUserName(info.getNick(), getActivity().getResources().getColor(R.color.white))
                        .setUserNameSize(13)
                        .setUserNameMaxEms(5);
                String s = AvRoomDataManager.get().mCurrentRoomInfo.getRichGroup();
                if (s != null) {
                    if (isInRichGroup(s, String.valueOf(info.getUid()))) {
                        mTop3Name.setGroup(true);
                    } else {
                        mTop3Name.setGroup(false);
                    }
                }

                UserGuestCardInfo userGuestCard = info.getUserGuestCard();
                if (userGuestCard != null) {
                    GuestCardInfo guestCard = userGuestCard.getGuestCard();
                    if (guestCard != null) {
                        String bigImg = guestCard.getBigImg();
                        if (bigImg != null) {
                            mTop3Name.setGuestCard(bigImg);
                        }
                    }
                }

                String namePlead = info.getNameplatePic();
                if (namePlead != null) {
                    mTop3Level.setNamePlate(namePlead);
                }

                UserLevelVo userLevelVo = info.getUserLevelVo();
                if (userLevelVo != null) {
                    String wealthUrl = userLevelVo.getWealthUrl();
                    if (wealthUrl != null) {
                        mTop3Level.setWealth(wealthUrl);
                    }
                    String charmUrl = userLevelVo.getCharmUrl();
                    if (charmUrl != null) {
                        mTop3Level.setCharm(charmUrl);
                    }
                }

                if (subType == 4) {
                    mTop3Value.setVisibility(View.GONE);
                    mTop3LoveValue.setVisibility(View.VISIBLE);
                    mTop3LoveValue.setText(AmountFormatter.format(info.getAmount()));
                } else {
                    if (subType==3){
                        relativeLayout3.setVisibility(View.GONE);
                        mTop3Value.setVisibility(View.GONE);
                    }else {
                        relativeLayout3.setVisibility(View.VISIBLE);
                        mTop3Value.setVisibility(View.VISIBLE);
                    }
                    mTop3LoveValue.setVisibility(View.GONE);
                    mTop3Value.setText(info.getAmount() + "");
                }
                mTop3Layout.setOnClickListener(view -> openUserProfile(String.valueOf(info.getUid())));
            }
        }
    }

    /**
     * A null list changes nothing. On page 1 the adapter's data is replaced and the app bar scroll
     * mode is recomputed from the row count; later pages are appended and leave the app bar as it
     * is.
     */
    @Override
    public void appendRankings(List<RoomRankingsInfo> list) {
        if (list == null) {
            return;
        }

        if (pageNum == 1) {
            rankAdapter.setNewData(list);
            updateAppBarScroll(list.size());
        } else {
            rankAdapter.addData(list);
        }
    }

    /**
     * Makes the header collapsible only when there is more than one row. With 0 or 1 rows the
     * flags are cleared, so the header stays fixed. With 2 or more rows, SCROLL plus ENTER_ALWAYS
     * lets the header scroll away upward and return on any downward scroll. The change is posted
     * to the RecyclerView's message queue, and the params are set back on the child so the new
     * flags take effect.
     */
    private void updateAppBarScroll(int listSize) {
        View child = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams childParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
        mRoomRankRecycler.post(() -> {
            if (listSize <= 1) {
                childParams.setScrollFlags(0);
                child.setLayoutParams(childParams);
            } else {
                childParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                child.setLayoutParams(childParams);
            }
        });
    }

    /**
     * Decides from the page size of 10 whether more pages exist. On the first page it stops the
     * spinner, and fewer than 10 rows, say 7, turns load-more off; a full first page leaves
     * load-more as it was. On a later page, 10 rows completes the load so the next page can be
     * requested, while fewer rows, say 4, or none ends load-more. An empty first page shows the
     * no-data message.
     */
    @Override
    public void updateLoadMoreState(List<RoomRankingsInfo> list) {
        if (!ListUtils.isEmpty(list)) {
            if (pageNum == 1) {
                mSwipeRefresh.setRefreshing(false);
                if (list.size() < 10) {
                    rankAdapter.setEnableLoadMore(false);
                }
            } else {
                if (list.size() < 10) {
                    rankAdapter.loadMoreEnd(true);
                } else {
                    rankAdapter.loadMoreComplete();
                }
            }
        } else {
            if (pageNum == 1) {
                mSwipeRefresh.setRefreshing(false);
                showNoData("暂无数据~");
            } else {
                rankAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * A failure on page 1 only stops the spinner. A later page is marked failed and pageNum is
     * stepped back: if page 3 fails, the cursor returns to 2 and the next load-more asks for page
     * 3 again.
     */
    @Override
    public void onLoadFailed() {
        if (pageNum == 1) {
            mSwipeRefresh.setRefreshing(false);
        } else {
            rankAdapter.loadMoreFail();
            pageNum--;
        }
    }

    public void setDismissListener(RoomRankDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    /**
     * 构造器
     */
    public static RoomRankRoomInsideDataFragment newInstance(int type, int subType, RoomRankDismissListener dismissListener) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);

        RoomRankRoomInsideDataFragment fragment = new RoomRankRoomInsideDataFragment();
        fragment.setArguments(args);
        // The listener is kept in a field, not in the arguments Bundle. Only type and subType
        // survive a recreation by the system, so a recreated copy has no listener.
        fragment.setDismissListener(dismissListener);

        return fragment;
    }

    /**
     * Builds the per-mic variant without a type, so onInitArguments reads 0, and without a dismiss
     * listener. Only subType 4 gives it paging and the loadMicRankings path; any other value takes
     * the room-ranking path.
     */
    public static RoomRankRoomInsideDataFragment newInstanceForMic(int subType, String micUid) {
        Bundle args = new Bundle();
        args.putInt("subType", subType);
        args.putString("micUid", micUid);

        RoomRankRoomInsideDataFragment fragment = new RoomRankRoomInsideDataFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
