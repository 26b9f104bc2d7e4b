/*
 * Feeds a RecyclerView list of FindItemBean entries and picks one of three row layouts from each
 * item's task type: web rows, image rows or ad rows. getItemViewType returns the bean's task type,
 * onCreateViewHolder maps that type to a holder class, and onBindViewHolder fills the holder with
 * Glide image loads, text and click listeners. Row or cover taps go to the shared itemCallback's
 * onProgress with the position, and avatar taps go to its onSuccess. Ad taps are reported through
 * the tracking SDK before the landing page opens in a browser. updateItems and removeItem change
 * the list, and each ends with a full refresh.
 */
package com.daldelix.littlebee.home.mvm.view.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ads.AdInfo;
import com.zenlanex.ads.AdsView;
import com.bumptech.glide.RequestManager;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.util.NavigationUtils;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.view.widget.TaskEnvironmentView;
import com.daldelix.littlebee.utils.DoubleClickGuard;

import java.util.ArrayList;
import java.util.List;

public class FindListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 广告
     */
    public final static int EXTRA_TYPE = 1002;

    /**
     * Holds the list passed to updateItems itself rather than a copy. It may be null, which
     * getItemCount treats as an empty list.
     */
    private List<FindItemBean> items;
    /**
     * Receives onProgress(bean, position) for row or cover taps and onSuccess(bean) for avatar
     * taps. If it is still null, taps do nothing.
     */
    private ActionCallback<FindItemBean> itemCallback;

    /**
     * A 128x72 dp centre crop used for the covers of web rows.
     */
    private com.bumptech.glide.request.RequestOptions coverOptions;
    /**
     * A 50 dp circular crop with the app icon as placeholder and error image, shared by both row
     * kinds.
     */
    private com.bumptech.glide.request.RequestOptions avatarOptions;
    /**
     * A centre crop sized to the screen width minus 30 dp by 192 dp, used for the covers of image
     * rows.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;

    /**
     * Built from the application rather than an activity, so loads are not paused or cleared with
     * any activity's lifecycle.
     */
    private RequestManager requestManager;

    public FindListAdapter() {
        // Ids are not stable, so on notifyDataSetChanged the RecyclerView cannot match rows and
        // rebinds every visible holder.
        setHasStableIds(false);
        //初始化配置options,大部分时候可以重复使用的
        //个人头像
        avatarOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform()
                .override(DensityUtils.dpToPx(50), DensityUtils.dpToPx(50))
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon);
        //图片内容
        int imgWidth = DensityUtils.screenWidth - DensityUtils.dpToPx(30);
        com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        com.bumptech.glide.request.RequestOptions.encodeFormatOf(Bitmap.CompressFormat.WEBP);
        // Example: if the screen is 1080 px wide and dpToPx(30) gives 90 px, image covers are
        // requested at 990 px wide by dpToPx(192) tall.
        imageOptions = com.bumptech.glide.request.RequestOptions.centerCropTransform()
                .override(imgWidth, DensityUtils.dpToPx(192))
                .placeholder(R.drawable.default_image_icon)
                .error(R.drawable.default_image_icon);
        //图片封面
        com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        com.bumptech.glide.request.RequestOptions.encodeFormatOf(Bitmap.CompressFormat.WEBP);
        coverOptions = com.bumptech.glide.request.RequestOptions.centerCropTransform()
                .override(DensityUtils.dpToPx(128), DensityUtils.dpToPx(72))
                .placeholder(R.drawable.default_image_icon)
                .error(R.drawable.default_image_icon);

        //使用全局的application创建requestManager
        requestManager = com.bumptech.glide.Glide.with(BeeApplication.getInstance());
    }

    /**
     * Row for type 0, showing a cover, a title, an avatar and a name line; it binds itself through
     * bind.
     */
    public class WebItemHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView webImage;
        private AppCompatTextView titleText;
        private AppCompatImageView webAvatarImage;
        private AppCompatTextView webNameText;

        public WebItemHolder(@NonNull View itemView) {
            super(itemView);
            webImage = itemView.findViewById(R.id.iv_web_photo);
            titleText = itemView.findViewById(R.id.tv_web_title);
            webAvatarImage = itemView.findViewById(R.id.iv_user_icon);
            webNameText = itemView.findViewById(R.id.tv_name_phone);
        }

        /**
         * item的点击事件
         */
        private void onWebImageClick(FindItemBean beanItem, int position, View v) {
            // Repeated taps that DoubleClickGuard flags are dropped before they reach the
            // callback.
            if (DoubleClickGuard.isDoubleClick(v)) {
                return;
            }
            // Exceptions thrown by the callback are printed and swallowed, so a failing handler
            // does not propagate out of the tap.
            try {
                if (itemCallback != null) {
                    itemCallback.onProgress(beanItem, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 头像点击事件
         */
        private void onWebAvatarClick(FindItemBean beanItem, View v) {
            if (DoubleClickGuard.isDoubleClick(v)) {
                return;
            }
            try {
                if (itemCallback != null) {
                    itemCallback.onSuccess(beanItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Each load applies its own options to that request only, leaving the shared
         * requestManager's defaults untouched.
         */
        public void bind(FindItemBean beanItem, int position) {
            // 封面
            requestManager.asDrawable().load(
                    UrlConfig.toAbsoluteUrl(beanItem.getTask_icon()))
                    .apply(coverOptions)
                    .into(webImage);
            //头像
            requestManager.asDrawable().load(
                    UrlConfig.toAbsoluteUrl(beanItem.getUser_avatar()))
                    .apply(avatarOptions)
                    .into(webAvatarImage);
            // The user name and device model are separated by two spaces, and a null value prints
            // as "null".
            webNameText.setText(String.format(
                    "%s  %s", beanItem.getUser_name(), beanItem.getDevice_model()));

            titleText.setText(beanItem.getTask_title());
            // Listeners are replaced on every bind, so a recycled holder reports the bean and
            // position it was last bound with.
            itemView.setOnClickListener((v) -> onWebImageClick(beanItem, position, v));
            webAvatarImage.setOnClickListener((v -> onWebAvatarClick(beanItem, v)));

        }
    }

    /**
     * Row for types 1 and 2. Its fields are public because the adapter's onBindViewHolder fills
     * them directly instead of the holder binding itself.
     */
    public class ImageItemHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public AppCompatImageView avatarImage;
        public AppCompatTextView nameText;
        public TaskEnvironmentView environmentView;

        public ImageItemHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_take_photo);
            avatarImage = itemView.findViewById(R.id.iv_user_icon);
            nameText = itemView.findViewById(R.id.tv_name_phone);
            environmentView = itemView.findViewById(R.id.ev_view);
        }
    }


    /**
     * Row for every other type. On bind, only its click callback is set.
     */
    public class AdItemHolder extends RecyclerView.ViewHolder {
        private AdsView adView;

        public AdItemHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);

        }
    }

    /**
     * 图片item的点击事件
     */
    private void onImageClick(FindItemBean beanItem, int position, View v) {
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }
        try {
            if (itemCallback != null) {
                itemCallback.onProgress(beanItem, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像点击事件
     */
    private void onAvatarClick(FindItemBean beanItem, View v) {
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }
        try {
            if (itemCallback != null) {
                itemCallback.onSuccess(beanItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reached from the AdItemHolder branch of onBindViewHolder, so the cast holds. The click
     * URL is reported first, and then the landing URL opens in a browser using the ad view's
     * context.
     */
    private void onAdItemClick(RecyclerView.ViewHolder holder, AdInfo adInfo) {
        // 上报点击
        cn.com.mma.mobile.tracking.api.Countly.sharedInstance().onClick(adInfo.getClickUrl(), new TrackingCallback(this));
        NavigationUtils.openUrlInBrowser(((AdItemHolder) holder).adView.getContext(), adInfo.getLandingUrl());
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's task type serves as the view type. A null entry counts as 0 and so gets the
        // web layout.
        FindItemBean beanItem = items.get(position);
        return beanItem != null ? beanItem.getTask_type() : 0;
    }

    public void removeItem(int position) {
        // A position at or past the end leaves the list unchanged, but the whole list is still
        // refreshed.
        if (items != null && position < items.size()) {
            items.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新item的适配器
     *
     * @param isRefresh true-替换全部数据，false-追加数据
     */
    public void updateItems(boolean isRefresh, List<FindItemBean> beanItems) {
        // The first call creates an empty list, so the append path has something to add to.
        if (items == null) {
            items = new ArrayList<>();
        }
        // A null beanItems always takes the replace path, which leaves items null and the list
        // empty. For example, updateItems(false, null) clears the list rather than appending
        // nothing.
        if (isRefresh || beanItems == null) {
            // Skipped when the same list is passed back, since clearing it would empty the data
            // just before it is reused.
            if (items != beanItems) {
                items.clear();
            }
            items = beanItems;
        } else {
            // Appends into the list last handed to a refresh, because items is that caller's list.
            items.addAll(beanItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any Throwable from the lookup or from binding is printed, and that row keeps showing
        // whatever it held before.
        try {
            FindItemBean beanItem = items.get(position);
            if (holder instanceof ImageItemHolder) {
                ImageItemHolder pthis = (ImageItemHolder) holder;
                // image
                requestManager.asDrawable().load(
                        UrlConfig.toAbsoluteUrl(beanItem.getTask_icon()))
                        .apply(imageOptions)
                        .into(pthis.coverImage);
                //头像
                requestManager.asDrawable().load(
                        UrlConfig.toAbsoluteUrl(beanItem.getUser_avatar()))
                        .apply(avatarOptions)
                        .into(pthis.avatarImage);
                pthis.nameText.setText(String.format(
                        "%s  %s", beanItem.getUser_name(), beanItem.getDevice_model()));
                pthis.environmentView.setEntity(beanItem.getEnvironment());
                //点击事件
                pthis.coverImage.setOnClickListener((v) -> onImageClick(beanItem, position, v));
                pthis.avatarImage.setOnClickListener((v -> onAvatarClick(beanItem, v)));

            } else if (holder instanceof WebItemHolder) {
                ((WebItemHolder) holder).bind(beanItem, position);
            } else if (holder instanceof AdItemHolder) {
                ((AdItemHolder) holder).adView.setClickCallback(adInfo -> {
                    // The ad view supplies the AdInfo of the tapped ad. No other ad data is bound
                    // here.
                    onAdItemClick(holder, adInfo);
                });


            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Example: type 0 gives a web row and 1 or 2 gives an image row. EXTRA_TYPE (1002) or any
        // other value, such as 3, falls through to the ad row.
        switch (viewType) {
            case 0: {//web
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_list_web_holder, parent, false);
                holder = new WebItemHolder(view);
                break;
            }
            case 1:
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_list_image_holder, parent, false);
                holder = new ImageItemHolder(view);
                break;
            }
            default: {// EXTRA_TYPE
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_list_ad_view, parent, false);
                holder = new AdItemHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the adapter's notify
     * calls.
     */
    public List<FindItemBean> getItems() {
        return items;
    }

    /**
     * Can be set at any time. Taps read the field when they happen, so rows bound earlier also use
     * the new callback.
     */
    public void setItemCallback(ActionCallback<FindItemBean> itemCallback) {
        this.itemCallback = itemCallback;
    }


}
