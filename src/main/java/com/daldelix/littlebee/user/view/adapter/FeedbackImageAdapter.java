/*
 * Shows the images picked for a feedback form as square tiles, or a single add tile when none are
 * picked. The AlbumFile list is set once in the constructor and held by reference, so a caller
 * that changes it must notify the adapter itself. Every tile, whether image or add, forwards
 * clicks to the OnAddImageListener when one is set.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.AlbumFile;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;

import java.io.File;
import java.util.List;

/**
 * 添加反馈信息图片适配
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ImageViewHolder> {
    public static final int VIEW_TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_ADD = 2;
    private List<AlbumFile> albumFiles;
    private LayoutInflater inflater;

    public FeedbackImageAdapter(@Nullable List<AlbumFile> albumFiles_) {
        inflater = LayoutInflater.from(BeeApplication.getContext());
        this.albumFiles = albumFiles_;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImageAdapter.ImageViewHolder holder, int position) {
        // When images exist every position is an image, so the add tile appears only as the sole
        // item of a null or empty list.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_IMAGE) {
            AlbumFile feedbackImage = albumFiles.get(position);
            ImageLoader.builder().with(holder.imageView).mode(2).into(holder.imageView).build().loadFile(new File(feedbackImage.getPath()));
        } else {
            holder.imageView.setImageResource(R.drawable.feedback_add_image_icon);
        }
        // The listener calls onAddClick for whichever tile was tapped, image tiles included.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View v) {
                if (onAddImageListener != null) {
                    onAddImageListener.onAddClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.view_item_image_feedback, parent, false);
        // Three tiles share the screen width left over after 205dp. For example, on a 1080px-wide
        // screen where 205dp is 615px, each tile is (1080 - 615) / 3 = 155px square.
        int item_width = (DensityUtils.screenWidth - DensityUtils.dpToPx(205)) / 3;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(item_width, item_width);
        // Left-only 15dp padding spaces the tiles inside that fixed width.
        root.setPadding(DensityUtils.dpToPx(15), 0, 0, 0);
        root.setLayoutParams(layoutParams);
        return new ImageViewHolder(root);
    }

    private int getImageCount() {
        return (albumFiles == null) ? 0 : albumFiles.size();
    }

    public interface OnAddImageListener {
        void onAddClick();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image_feedback);
        }
    }

    private OnAddImageListener onAddImageListener;

    public void setOnAddImageListener(OnAddImageListener onAddImageListener_) {
        onAddImageListener = onAddImageListener_;
    }

    /**
     * A null or empty list gives 1, the add tile; three images give 3, with no add tile.
     */
    @Override
    public int getItemCount() {
        // 无图片时显示一个添加按钮
        return (getImageCount() == 0) ? getImageCount() + 1 : getImageCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getImageCount() > 0) {
            return VIEW_TYPE_IMAGE;
        }
        return VIEW_TYPE_ADD;
    }
}
