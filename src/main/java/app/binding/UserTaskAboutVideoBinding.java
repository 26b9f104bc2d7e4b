/*
 * Inflates or wraps the user task video layout and exposes each of its views as a typed field. The
 * layout is a LinearLayout root holding a media player, a voice control, images, texts and a
 * progress bar. bind resolves nine children by id in a fixed order and fills the container field
 * from the root itself, so container and getRoot return the same LinearLayout. Any missing id
 * stops binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.media.MediaPlayerView;

/**
 * 用户任务关于视频视图绑定类
 * 功能：提供用户任务中关于视频的展示布局，包括视频播放器、语音播放、标注功能等
 */
public final class UserTaskAboutVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 进度条 */
    @NonNull
    public final ProgressBar barProgress;

    /** 语音播放容器 */
    @NonNull
    public final FrameLayout flVioce;

    /** 图片标注标签 */
    @NonNull
    public final ImageView ivImageTag;

    /** 语音播放图标 */
    @NonNull
    public final ImageView ivVioce;

    /** 占位图片 */
    @NonNull
    public final ImageView placeImageView;

    /** 图片标注任务文本 */
    @NonNull
    public final TextView tvImageTaggedTask;

    /** 发布标签 */
    @NonNull
    public final AppCompatTextView tvPublishTag;

    /** 发布时间 */
    @NonNull
    public final AppCompatTextView tvPublishTime;

    /** 根布局容器 */
    @NonNull
    public final LinearLayout container;

    /** 视频播放器 */
    @NonNull
    public final MediaPlayerView viewPlayer;

    /**
     * Takes container separately from rootView although bind passes the same LinearLayout for
     * both, so the two must not be assumed to differ.
     */
    private UserTaskAboutVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar barProgress,
            @NonNull FrameLayout flVioce,
            @NonNull ImageView ivImageTag,
            @NonNull ImageView ivVioce,
            @NonNull ImageView placeImageView,
            @NonNull TextView tvImageTaggedTask,
            @NonNull AppCompatTextView tvPublishTag,
            @NonNull AppCompatTextView tvPublishTime,
            @NonNull LinearLayout container,
            @NonNull MediaPlayerView viewPlayer) {
        this.rootView = rootView;
        this.barProgress = barProgress;
        this.flVioce = flVioce;
        this.ivImageTag = ivImageTag;
        this.ivVioce = ivVioce;
        this.placeImageView = placeImageView;
        this.tvImageTaggedTask = tvImageTaggedTask;
        this.tvPublishTag = tvPublishTag;
        this.tvPublishTime = tvPublishTime;
        this.container = container;
        this.viewPlayer = viewPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTaskAboutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false gives a standalone view with no attachment and no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserTaskAboutVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters here. The addView below attaches the view
        // and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_task_about_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserTaskAboutVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first lookups check the progress bar, the voice frame and the image views. If
            // flVioce and ivImageTag were both missing, flVioce would be the id named, because the
            // first null breaks out of the block.
            id = R.id.barProgress;
            ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
            if (barProgress == null) {
                break missingId;
            }

            id = R.id.flVioce;
            FrameLayout flVioce = ViewBindings.findChildViewById(rootView, id);
            if (flVioce == null) {
                break missingId;
            }

            id = R.id.ivImageTag;
            ImageView ivImageTag = ViewBindings.findChildViewById(rootView, id);
            if (ivImageTag == null) {
                break missingId;
            }

            id = R.id.ivVioce;
            ImageView ivVioce = ViewBindings.findChildViewById(rootView, id);
            if (ivVioce == null) {
                break missingId;
            }

            id = R.id.placeImageView;
            ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
            if (placeImageView == null) {
                break missingId;
            }

            id = R.id.tvImageTaggedTask;
            TextView tvImageTaggedTask = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTaggedTask == null) {
                break missingId;
            }

            // These two ids use underscore names, so tv_publish_tag and tv_publish_time map to the
            // fields tvPublishTag and tvPublishTime.
            id = R.id.tv_publish_tag;
            AppCompatTextView tvPublishTag = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTag == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            AppCompatTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            // container is taken from the root itself rather than looked up by id, so it never
            // triggers the missing-id path. The cast throws ClassCastException if the root is not
            // a LinearLayout, before viewPlayer is even checked.
            LinearLayout container = (LinearLayout) rootView;

            // The media player view is the last required child; only after it is found is the
            // binding built.
            id = R.id.viewPlayer;
            MediaPlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayer == null) {
                break missingId;
            }

            return new UserTaskAboutVideoBinding((LinearLayout) rootView, barProgress, flVioce,
                    ivImageTag, ivVioce, placeImageView, tvImageTaggedTask, tvPublishTag,
                    tvPublishTime, container, viewPlayer);
        }
        // The message carries the resource name of whichever id was current at the break, for
        // example one ending in id/viewPlayer when only the player is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
