/*
 * A LinearLayout that inflates view_tags into itself and binds its child views through ButterKnife
 * in init; callers then chain fluent setters, each of which returns this. Most image setters show
 * their view and load the URL when it is non-empty, and hide the view otherwise. setUserName and
 * setUserId only ever show their view, so empty input leaves earlier text and visibility in place.
 * setGroup and setGuestCard always hide their views whatever they are given. setGenderAndBirth
 * turns a birth timestamp into an age in whole years.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;

public class TagsView extends LinearLayout {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name_bold)
    TextView tvUserNameBold;//加粗
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.iv_family_level)
    ImageView ivFamilyLevel;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.iv_nameplate_level)
    ImageView ivNamePlateLevel;
    @BindView(R.id.iv_wealth_level)
    ImageView ivWealthLevel;
    @BindView(R.id.iv_charm_level)
    ImageView ivCharmLevel;
    //------- 财富
    @BindView(R.id.iv_wealth_Large)
    ImageView ivWealthLarge;
    //------- 魅力
    @BindView(R.id.iv_charm_Large)
    ImageView ivCharmLarge;
    @BindView(R.id.iv_guest_card_level)
    ImageView ivGuestCardLevel;
    //------- 人气 专家
    @BindView(R.id.iv_expert_level)
    ImageView ivExpertLevel;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_gender)
    SuperTextView tvGender;

    /**
     * Kept for ImageLoadUtils.loadImage calls in the image setters.
     */
    private Context context;


    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaching to this view makes the layout's views its children, and ButterKnife.bind must
        // find them there next.
        LayoutInflater.from(context).inflate(R.layout.view_tags, this, true);
        // Fills every @BindView field; all setters depend on it, so it runs during construction.
        ButterKnife.bind(this);
    }

    public TagsView setUserName(String userName, int userNameColor) {
        // A null or empty name leaves the view's visibility, text and colour unchanged rather than
        // hiding it.
        if (userName != null && !TextUtils.isEmpty(userName)) {
            tvUserName.setVisibility(VISIBLE);
            tvUserName.setText(userName);
            tvUserName.setTextColor(userNameColor);
        }
        return this;
    }

    public TagsView setUserNameSize(float size) {
        tvUserName.setTextSize(size);
        return this;
    }

    public TagsView setUserNameMaxEms(int maxEms) {
        tvUserName.setMaxEms(maxEms);
        return this;
    }

    public TagsView setUserNameBold(String userName, int userNameColor) {
        if (userName != null && !TextUtils.isEmpty(userName)) {
            tvUserNameBold.setVisibility(VISIBLE);
            tvUserNameBold.setText(userName);
            tvUserNameBold.setTextColor(userNameColor);
        } else {
            tvUserNameBold.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setUserNameBoldSize(float size) {
        tvUserNameBold.setTextSize(size);
        return this;
    }

    public TagsView setUserNameBoldMaxEms(int maxEms) {
        tvUserNameBold.setMaxEms(maxEms);
        return this;
    }

    public TagsView setFamilyName(String familyName, int familyNameColor) {
        if (familyName != null && !TextUtils.isEmpty(familyName)) {
            tvFamilyName.setVisibility(VISIBLE);
            tvFamilyName.setText(familyName);
            tvFamilyName.setTextColor(familyNameColor);
        } else {
            tvFamilyName.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setFamilyNameSize(float size) {
        tvFamilyName.setTextSize(size);
        return this;
    }

    public TagsView setFamilyIcon(String  url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivFamilyLevel.setVisibility(VISIBLE);
            // The family icon goes through NobleUtil.loadPreviewHeadWear rather than
            // ImageLoadUtils, and is given the view id as well as the view.
            NobleUtil.loadPreviewHeadWear(R.id.iv_family_level, url, ivFamilyLevel);
        } else {
            ivFamilyLevel.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setFamilyNameMaxEms(int maxEms) {
        tvFamilyName.setMaxEms(maxEms);
        return this;
    }

    /**
     * 1 shows the male icon and 2 the female icon; any other value makes the view visible but
     * keeps whatever image it already had.
     */
    public TagsView setGender(int gender) {
        ivGender.setVisibility(VISIBLE);
        if (gender == 1) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else if (gender == 2) {
            ivGender.setImageResource(R.drawable.ic_female);
        }
        return this;
    }

    /**
     * The argument is ignored and the group icon is always hidden.
     */
    public TagsView setGroup(boolean group) {
        ivGroup.setVisibility(GONE);
        return this;
    }

    public TagsView setNamePlate(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivNamePlateLevel.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivNamePlateLevel);
        } else {
            ivNamePlateLevel.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setWealth(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivWealthLevel.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivWealthLevel);
        } else {
            ivWealthLevel.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setCharm(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivCharmLevel.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivCharmLevel);
        } else {
            ivCharmLevel.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setWealthLarge(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivWealthLarge.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivWealthLarge);
        } else {
            ivWealthLarge.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setCharmLarge(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivCharmLarge.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivCharmLarge);
        } else {
            ivCharmLarge.setVisibility(GONE);
        }
        return this;
    }

    /**
     * The URL is ignored and the guest card view is always hidden.
     */
    public TagsView setGuestCard(String url) {
        ivGuestCardLevel.setVisibility(GONE);
        return this;
    }

    public TagsView setExpert(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            ivExpertLevel.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, url, ivExpertLevel);
        } else {
            ivExpertLevel.setVisibility(GONE);
        }
        return this;
    }

    public TagsView setUserId(long userId, int color) {
        // Only positive IDs are shown: 12345 becomes "ID:12345", while 0 or a negative value
        // leaves the view as it was.
        if (userId > 0) {
            tvUserId.setVisibility(VISIBLE);
            tvUserId.setText("ID:" + userId);
            tvUserId.setTextColor(color);
        }
        return this;
    }

    public TagsView setGenderAndBirth(int gender, long birth) {
        // The view is made visible for every gender; only 1 and 2 change its drawable.
        tvGender.setVisibility(VISIBLE);
        if (gender == 1) {
            tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_male, 0, 0, 0);
            tvGender.a(0xFF00B8FF);
        }
        if (gender == 2) {
            tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_female, 0, 0, 0);
            tvGender.a(0xFFFF5E8F);
        }
        // Treats the difference as milliseconds and divides down to 365-day years with truncation;
        // for example, a difference of 31,536,000,000 ms is 365 days, which gives "1".
        tvGender.setText("" + ((CurrentTimeUtils.getCurrentTime() - birth) / 1000 / 60 / 60 / 24 / 365));
        return this;
    }
}
