/*
 * Pages through a list of user photos passed in the intent, starting at a given position, with an
 * "n/total" label and previous and next buttons. Each photo becomes an ImageView that the Pages
 * adapter makes when the pager asks for it. Every page change, by swipe or by button, updates the
 * label through showPosition.
 */
package com.dratavan.cutesound.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.databinding.PhotoPagerBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

/**
 * 相册: 从点的那张起一张张翻看
 */
public class ShowPhotoActivity extends BaseActivity {

    private PhotoPagerBinding binding;
    private List<UserPhoto> photos;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_photo);
        // The cast is unchecked. photos is needed right away for the page count and the label, so
        // the photoList extra must be present.
        photos = (List<UserPhoto>) getIntent().getSerializableExtra("photoList");
        binding.photoPager.setAdapter(new Pages(photos.size()) {
            @Override
            protected View page(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoadUtils.loadImage(ShowPhotoActivity.this, photos.get(position).getPhotoUrl(), image, R.drawable.default_cover);
                return image;
            }
        });
        binding.photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // ViewPager keeps the position within range. For example, position 2 with 5 photos shows
        // "3/5".
        binding.photoPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        binding.setClickHandler(this);
        // The page listener fires only when the item changes, so a screen that opens at position 0
        // gets its label only from this call.
        showPosition();
    }

    private void showPosition() {
        binding.positionText.setText((binding.photoPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    @Override
    public void onClick(View v) {
        int current = binding.photoPager.getCurrentItem();
        // At the first or last photo the pager clamps the target, so the button leaves the page
        // where it is.
        if (v == binding.previousButton) {
            binding.photoPager.setCurrentItem(current - 1);
        } else if (v == binding.nextButton) {
            binding.photoPager.setCurrentItem(current + 1);
        }
    }

    /**
     * A pager of count views, each made by page as it comes into view and removed as it leaves.
     */
    public abstract static class Pages extends PagerAdapter {
        private final int count;

        public Pages(int count) {
            this.count = count;
        }

        protected abstract View page(ViewGroup container, int position);

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own view, since instantiateItem returns the view it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = page(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view here means the container holds only the pages the pager still
            // keeps, not every page ever shown.
            container.removeView((View) object);
        }
    }
}
