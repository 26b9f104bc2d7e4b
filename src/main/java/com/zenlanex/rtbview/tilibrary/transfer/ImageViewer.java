package com.zenlanex.rtbview.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Full-screen viewer of one or more images, swiped through; a tap closes it.
 */
public class ImageViewer {
    private final Context context;
    private ImageViewerConfig config;

    private ImageViewer(Context context) {
        this.context = context;
    }

    public static ImageViewer with(Context context) {
        return new ImageViewer(context);
    }

    public ImageViewer apply(ImageViewerConfig config) {
        this.config = config;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagePagerAdapter(dialog));
        if (!config.justLoadHitImage) {
            pager.setOffscreenPageLimit(Math.max(1, config.sourceUrlList.size()));
        }
        dialog.setContentView(pager);
        dialog.show();
        return dialog;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final Dialog dialog;

        ImagePagerAdapter(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            return config.sourceUrlList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dialog.dismiss());
            page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar bar = config.progressIndicator.attach(page);
            String thumbnail = position < config.thumbnailUrlList.size() ? config.thumbnailUrlList.get(position) : null;
            config.imageLoader.load(image, config.sourceUrlList.get(position), thumbnail,
                    config.placeholder, config.errorPlaceholder, () -> config.progressIndicator.finish(page, bar));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
