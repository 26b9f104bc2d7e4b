/*
 * Feeds a ViewPager with one ImageTouchView page per image URL. loadImages builds all pages up
 * front and holds them in pageViews, and each view starts its Glide load when it is created.
 * instantiateItem and destroyItem only add and remove the prebuilt view at a position, so a page
 * keeps its loaded image while off screen. isViewFromObject compares identity because
 * instantiateItem returns the view itself as the page key.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daldelix.littlebee.app.clipphoto.ImageTouchView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageTouchView> pageViews = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    public void loadImages(Context context, List<String> imgs) {
        // Previous pages are dropped before the new list is built; a null list leaves the pager
        // empty.
        pageViews.clear();
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                ImageTouchView touchView = new ImageTouchView(context);
                // Each URL gets its own view and its own Glide request, fitted to the view's
                // centre.
                String url = imgs.get(i);
                ((RequestBuilder) Glide.with(context).load(url).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The ready drawable is also set explicitly; returning false lets Glide go
                        // on and set it on the target as usual.
                        touchView.setImageDrawable(resource);
                        return false;
                    }
                }).fitCenter()).into(touchView);
                pageViews.add(touchView);
            }
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the stored view for that position, which is the same view instantiateItem
        // returned as the object.
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check against the object returned by instantiateItem.
        return view == object;
    }
}
