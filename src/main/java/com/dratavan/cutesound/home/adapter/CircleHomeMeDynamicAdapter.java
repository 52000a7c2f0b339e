/*
 * Binds one card of the user's own moments in a two-column grid, and both `convert` overloads send
 * it to `bindMeCircle`. An item flagged `isMyCircle` shows only a pending panel that counts what
 * `CircleInfoDbModel` returns from `findAllSaveInfo`. Any other item gets a cover sized from the
 * width and height read out of its image URL. It also shows its text with `#topic#` tags stripped
 * and the first tag shown apart, a voice bar reflecting play state, a shortened nickname, and heat
 * and like counts abbreviated with "w". `extractTopics` feeds both `removeTopics` and the topic
 * label, so those two always agree on what counts as a topic.
 */
package com.dratavan.cutesound.home.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.databinding.CircleHomeMeDynamicBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.circle.CircleInfoDbModel;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_library.utils.ScreenUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleHomeMeDynamicAdapter extends BaseAdapter {
    public CircleHomeMeDynamicAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMeCircle((BindingViewHolder) helper, (MeCircleBean) item);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindMeCircle(helper, (MeCircleBean) item);
    }


    /**
     * `super.convert` runs before the null check, so the base binding is applied even when this
     * method returns early for a null item.
     */
    protected void bindMeCircle (BindingViewHolder helper, MeCircleBean item){
        super.convert(helper , item);
        if (item == null) {
            return;
        }
        // These ids are registered before the `isMyCircle` branch, so clicks on the like icon,
        // avatar, nickname and voice bar reach the adapter's child-click listener for every row.
        helper.addOnClickListener(R.id.iv_like).addOnClickListener(R.id.avatar).addOnClickListener(R.id.nick_name)
                .addOnClickListener(R.id.ll_voice);
        CircleHomeMeDynamicBinding binding = (CircleHomeMeDynamicBinding) helper.getBinding();
        // A recycled row may have shown either layout before, so both branches set the visibility
        // of both panels.
        if (item.isMyCircle){
            binding.dynamicLayout.setVisibility(View.GONE);
            binding.pendingLayout.setVisibility(View.VISIBLE);
            // This queries the local store on every bind of this row, so the count is always
            // current but costs a lookup per bind.
            int size = CircleInfoDbModel.get().findAllSaveInfo().size();
            // With 3 saved entries the text reads "有(3)条待发布", with only "(3)" in blue and the rest
            // in grey.
            MessageView.SpanBuilder spanBuilder = new MessageView.SpanBuilder(binding.tvPendingCount)
                    .appendSpans("有", new Object[]{new ForegroundColorSpan(0xFF848C99)})
                    .appendSpans("(" + size+")", new Object[]{new ForegroundColorSpan(0xFF24A0FF)})
                    .appendSpans("条待发布", new Object[]{new ForegroundColorSpan(0xFF848C99)});
            binding.tvPendingCount.setText(spanBuilder.build());
        }else {

            binding.dynamicLayout.setVisibility(View.VISIBLE);
            binding.pendingLayout.setVisibility(View.GONE);
            //如果视频封面不为空 显示视频封面
            if(!TextUtils.isEmpty(item.getVideoCover())){
                binding.videoIcon.setVisibility(View.VISIBLE);
                //根据宽高比来确定ImageView的高度
                Log.i(TAG,"视频 宽度");
                // This returns [width, height], or [100, 100] when the URL carries no readable
                // size.
                int[] size = parseImageSize(item.getVideoCover());
                // The width is half the screen minus a 7dp gap, using integer division. A 1080px
                // screen at density 3 gives (1080 - 21) / 2 = 529px.
                int imgWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 7)) / 2;
                ViewGroup.LayoutParams p = binding.ivCover.getLayoutParams();
                p.width = imgWidth;
                // Only a portrait image (height greater than width) gets the tall 202dp cover.
                // Square and landscape images, including the 100x100 default, get 120dp.
                if (size[1]>size[0]) {
                    p.height = DensityUtils.dip2px(mContext, 202);
                }else {
                    p.height = DensityUtils.dip2px(mContext, 120);
                }
                binding.ivCover.setLayoutParams(p);
                // `default_cover` is shown while loading and again if the load fails.
                Glide.with(binding.ivCover.getContext()).load(item.getVideoCover()).apply(new RequestOptions().placeholder(R.drawable.default_cover).error(R.drawable.default_cover)).into(binding.ivCover);
            }else {
                binding.videoIcon.setVisibility(View.INVISIBLE);
                // With no video cover, the first attachment is used; a text moment has none and
                // shows the placeholder cover.
                String url = item.getAttachmentsUrl() == null || item.getAttachmentsUrl().isEmpty() ? null : item.getAttachmentsUrl().get(0);
                //根据宽高比来确定ImageView的高度
                int[] size = parseImageSize(url);
                // The sizing here matches the video branch, but a null URL makes `parseImageSize`
                // fall back to 100x100, which gives the 120dp height.
                int imgWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 7)) / 2;
                ViewGroup.LayoutParams p = binding.ivCover.getLayoutParams();
                p.width = imgWidth;
                if (size[1]>size[0]) {
                    p.height = DensityUtils.dip2px(mContext, 202);
                }else {
                    p.height = DensityUtils.dip2px(mContext, 120);
                }
                binding.ivCover.setLayoutParams(p);
                Glide.with(binding.ivCover.getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.default_cover).error(R.drawable.default_cover)).into(binding.ivCover);
            }
            // The body shows the text without any topic tags, and only the first topic found is
            // shown in the separate label.
            if(!TextUtils.isEmpty(item.getText())){
                binding.tvContent.setText(removeTopics(item.getText()));
                ArrayList<String> topics = extractTopics(item.getText());
                if(topics.size() > 0){
                    binding.tvTopic.setVisibility(View.VISIBLE);
                    binding.tvTopic.setText(formatTopic(topics.get(0)));
                }else {
                    binding.tvTopic.setVisibility(View.GONE);
                }
            }else {
                // With empty text the topic label is hidden, because no topic can be extracted.
                binding.tvTopic.setVisibility(View.GONE);
                binding.tvContent.setText(item.getText());
            }
            // The play icon and the wave animation both follow `isSoundPlaying`, so a rebind after
            // the flag changes swaps them.
            if(!TextUtils.isEmpty(item.getSound())){
                binding.llVoice.setVisibility(View.VISIBLE);
                binding.ivVoicePlay.setImageResource(item.isSoundPlaying() ?
                        R.drawable.ic_item_dynamic_voice_stop : R.drawable.ic_item_dynamic_voice_start);
                if (item.isSoundPlaying()){
                    // A fresh `AnimationDrawable` is loaded and started on each bind while
                    // playing. The idle state sets a static image in its place, which replaces the
                    // animation.
                    AnimationDrawable mAnim = (AnimationDrawable)helper.itemView.getContext().getResources()
                            .getDrawable(R.drawable.anim_circle_voice_short);
                    binding.ivVoiceAnim.setImageDrawable(mAnim);
                    mAnim.start();
                }else {
                    binding.ivVoiceAnim.setImageDrawable(helper.itemView.getContext().getResources().getDrawable(R.drawable.yyt_14));
                }
            }else {
                binding.llVoice.setVisibility(View.GONE);
            }
            // Names longer than 7 characters are cut to the first 7 plus "...", so a 9-character
            // name shows 7 characters and an ellipsis. An empty name leaves the text untouched.
            String nickname= item.me.getNick();
            if(!TextUtils.isEmpty(nickname)){
                if(nickname.length() > 7) {
                    nickname = nickname.substring(0, 7) + "...";
                }
                binding.nickName.setText(nickname);
            }
            ImageLoadUtils.loadAvatar(mContext,item.me.getAvatar(),binding.avatar);
            // Heat is likes plus visits. Above 10000 it shows one decimal in units of 10000, so
            // 12345 becomes "1.2w", while exactly 10000 still shows "10000".
            long vist = item.thumbsup + item.visits;
            //如果总热度大于1W，用w做单位.
            if (vist > 10000) {
                double result = vist/10000.0;
                binding.tvHeat.setText(String.format("%.1f", result)+"w");
            } else {
                binding.tvHeat.setText(""+vist);
            }
            //如果点赞数量大于1W，用w做单位.
            if (item.thumbsup > 10000) {
                // Likes use the same rule as heat, so 25600 shows "2.6w".
                double result = item.thumbsup / 10000.0;
                binding.tvLikeCount.setText(String.format("%.1f", result)+"w");
            } else {
                binding.tvLikeCount.setText(""+item.thumbsup);
            }
            // Only the value 1 counts as liked; any other value shows the unliked icon.
            if (item.me.getIsLike() == 1){
                binding.ivLike.setImageResource(R.drawable.ic_item_dynamic_liked);
            }else {
                binding.ivLike.setImageResource(R.drawable.ic_item_dynamic_unlike);
            }
        }

    }

    /**
     * Each extracted topic is removed with both of its '#' characters, so "hi #abc# there" becomes
     * "hi  there". Unpaired '#' characters stay in the text.
     */
    private String removeTopics(String text){
        ArrayList<String> topics = extractTopics(text);
        for(int i = 0; i < topics.size(); i++){
            text = text.replace(topics.get(i), "");
        }
        return text;
    }
    /**
     * 在传入的文本中获取到所有的话题
     *
     * @param text 传入的文本
     * @return 所有的话题集合，首尾都有#
     */
    private ArrayList<String> extractTopics(String text){

        ArrayList<String> result = new ArrayList<>();
        result.clear();
        // The first loop records the index of every '#' in order. Setting `i` to the match makes
        // the loop's `i++` resume the search just after it.
        int start = 0;
        List<Integer> startList = new ArrayList<>();
        int i = 0;
        int len = text.length();
        for (i = 0; i <= len; i++) {
            start = text.indexOf("#", i);
            if (start == -1) {
                break;
            } else {
                startList.add(start);
                i = start;
            }
        }
        i = 0;
        // Consecutive '#' positions are paired, and the substring includes both ends. A pair is
        // accepted when it is 3 to 22 characters long, meaning 1 to 20 characters between the
        // marks, and both marks are then consumed. Otherwise the scan moves one mark on, so the
        // closing '#' can open the next topic. For "##abc#", "##" is rejected and "#abc#" is
        // accepted. Repeated topics are kept once.
        while (i < startList.size()) {
            if (i + 1 < startList.size()) {
                String str = text.substring(startList.get(i), startList.get(i + 1) + 1);
                if(TextUtils.isEmpty(str)){
                    i++;
                    continue;
                }
                if (str.length() <= 22 && str.length() > 2) {
                    i += 2;
                    if (!result.contains(str)) {
                        result.add(str);
                    }
                } else {
                    i++;
                }

            } else {
                // A trailing '#' with no partner ends the scan.
                i = startList.size();
            }
        }
        return result;
    }

    /**
     * 去掉话题中所有的#，只在开头保留一个
     * @param topic 带#
     */
    private String formatTopic(String topic){
        // "#ab#c#" becomes "#abc", with every '#' removed and one put back in front.
        return "#"+topic.replace("#","");
    }

    /**
     * The width is the text after the last "imgWidth=" up to the next '&'. The height is
     * everything after the last "imgHeight=", so it only parses when that parameter ends the URL.
     * For "a.jpg?imgWidth=720&imgHeight=1280" the result is [720, 1280], and "720.0" is also
     * accepted through `Double`.
     */
    public int[] parseImageSize(String url) {
        int[] size = new int[]{100, 100};
        // A null URL, a missing key or a non-numeric value throws inside the try. Any value
        // already parsed is kept and the rest stay at 100.
        try{
            String[] key = url.split("imgWidth=");
            if(key.length > 0){
                String[] value = key[key.length - 1].split("&");
                String ffValue = String.valueOf(value[0]);
                size[0] = Double.valueOf(ffValue).intValue();
            }
            key = url.split("imgHeight=");
            if(key.length > 0){
                size[1] = Double.valueOf(key[key.length - 1]).intValue();
            }
            Log.i(TAG, "宽度：" + size[0] +" 高度：" + size[1]);
        }catch (Exception e){
        }
        return size;
    }

}
