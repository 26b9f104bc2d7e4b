/*
 * Shows a user's tasks in a load-more list, drawing web tasks, image or media tasks and a video
 * item each in its own way. getItemViewType turns each item's task type into a view type.
 * createItemViewHolder picks the video holder for type 1002 and the task row for everything else,
 * and bindItemViewHolder fills whichever holder came back. The showTagged value, fixed at
 * construction, decides whether rows show review status or tag results. Video rows take the
 * LiveData and LifecycleOwner given to setVideoSource, which must be called before those rows are
 * created.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.image.ImageLoader;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TaskUserTaggedInfo;
import com.daldelix.littlebee.beetask.view.widget.TaskEnvironmentView;
import com.daldelix.littlebee.user.model.VideoEntity;
import com.daldelix.littlebee.user.view.UserAboutVideoHolder;
import com.daldelix.littlebee.user.view.UserTaskTaggedView;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

import java.util.List;

public class TaskAdapter extends BaseLoadmoreAdapter<FindItemBean, RecyclerView.ViewHolder> {
    /**
     * Receives the adapter position of a tapped task row; it is null until setOnItemClickListener
     * runs, and taps are ignored meanwhile.
     */
    private ActionCallback<Integer> onItemClickListener;
    /**
     * 0 selects the review-status wording and the address line; any other value selects tag-result
     * wording.
     */
    private int showTagged;

    /**
     * Handed to each video holder when it is created; this field and lifecycleOwner are null until
     * setVideoSource runs.
     */
    private MutableLiveData<VideoEntity> videoData;
    private LifecycleOwner lifecycleOwner;

    private void onItemClicked(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onSuccess(position);
        }
    }

    public TaskAdapter(int showTagged_) {
        this.showTagged = showTagged_;
    }

    @Override
    public int getItemViewType(int position) {
        // While the base class reports footer view type 0, each item's task type is its view type.
        // Otherwise every position reports 100900, which createItemViewHolder treats as a task
        // row.
        if (getFooterViewType() == 0) {
            return getItem(position).getTask_type();
        } else {
            return 100900;
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holderBase, int position) {
        FindItemBean item = getItem(position);
        // The holder class follows from createItemViewHolder, so only type-1002 items reach the
        // video branch.
        if (holderBase instanceof TaskViewHolder) {
            TaskViewHolder holder = (TaskViewHolder) holderBase;
            int taskType = item.getTask_type();
            // Task types other than web, image and media bind nothing here but the click listener,
            // leaving a reused row as it was.
            switch (taskType) {
                case TaskType.TASK_WEB:
                    // Both layouts are set on every bind because one holder can be reused across
                    // web and image tasks.
                    holder.taskImageView.setVisibility(View.GONE);
                    holder.webTaskLayout.setVisibility(View.VISIBLE);
                    // Loads the task icon, showing a default image while loading and on error.
                    ImageLoader.builder().with(holder.webPhoto).placeholder(R.drawable.default_image_icon).error(R.drawable.default_image_icon).into(holder.webPhoto).build().loadIntoView(UrlConfig.toAbsoluteUrl(item.getTask_icon()));

                    // Rebuilds the tag chips for this item.
                    holder.bindTaggedTags(item.getTagged_info());
                    holder.webTitle.setText(item.getTask_title());
                    holder.webTime.setText(item.getTransmit_time());
                    holder.bindWebStatus(item.getUser_tagged_status());
                    break;
                case TaskType.TASK_IMAGE:
                case TaskType.TASK_MEDIA:
                    holder.taskImageView.setVisibility(View.VISIBLE);
                    holder.webTaskLayout.setVisibility(View.GONE);
                    ImageLoader.builder().with(holder.publishPhoto).placeholder(R.drawable.default_image_icon).error(R.drawable.default_image_icon).into(holder.publishPhoto).build().loadIntoView(UrlConfig.toAbsoluteUrl(item.getTask_icon()));

                    holder.publishTime.setText(item.getTransmit_time());
                    holder.environmentView.setEntity(item.getEnvironment());
                    // With showTagged 0 the row shows the ad address and review status. Otherwise
                    // it shows the first tagged result, and nothing is rebound when the tagged
                    // list is null or empty.
                    if (showTagged == 0) {
                        holder.bindImageTask(item.getTagged_name(), item.getAd_address(), item.getUser_tagged_status());
                    } else {
                        List<TaskUserTaggedInfo> infos = item.getTagged_info();
                        if (infos != null && infos.size() > 0) {
                            TaskUserTaggedInfo info = infos.get(0);
                            holder.bindWebTagResult(info.getTag_name(), info.getTagged_result());
                        }
                    }
                    break;
            }
            // The lambda captures the position at bind time, and that index is what the callback
            // receives.
            holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
        } else if (holderBase instanceof UserAboutVideoHolder) {
            UserAboutVideoHolder holder = (UserAboutVideoHolder) holderBase;
            // The video holder binds itself from this adapter and the position.
            holder.bind(this, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1002 gets the video layout, and it receives the current videoData and
        // lifecycleOwner, so a holder built before setVideoSource keeps null values.
        if (viewType == 1002) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_task_about_video, parent, false);
            return new UserAboutVideoHolder(root, videoData, lifecycleOwner);
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_about_task_item, parent, false);
            return new TaskViewHolder(root);
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container of the image or media layout, always toggled opposite webTaskLayout.
         */
        private View taskImageView;
        //图片类任务
        private AppCompatImageView publishPhoto;
        private AppCompatTextView publishTag;
        private AppCompatTextView publishTime;
        //网页类任务
        private ConstraintLayout webTaskLayout;
        private AppCompatTextView webTitle;
        private AppCompatImageView webPhoto;
        private LinearLayout webTagsLayout;
        private AppCompatTextView webTime;
        private ImageView imageTagIcon;
        private TextView webStatusView;
        private TextView imageTaggedText;
        private TaskEnvironmentView environmentView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            taskImageView = itemView.findViewById(R.id.view_task_image);
            publishPhoto = itemView.findViewById(R.id.iv_pulish_photo);
            publishTag = itemView.findViewById(R.id.tv_publish_tag);
            publishTime = itemView.findViewById(R.id.tv_publish_time);

            webTaskLayout = itemView.findViewById(R.id.view_task_web);
            webTitle = itemView.findViewById(R.id.tv_publish_webtitle);
            webPhoto = itemView.findViewById(R.id.iv_web_photo);
            webTagsLayout = itemView.findViewById(R.id.tv_web_tags);
            webTime = itemView.findViewById(R.id.tv_web_time);

            imageTagIcon = itemView.findViewById(R.id.ivImageTag);
            webTagsLayout = itemView.findViewById(R.id.tv_web_tags);
            webStatusView = itemView.findViewById(R.id.tvWebTahStutes);
            imageTaggedText = itemView.findViewById(R.id.tvImageTaggedTask);
            environmentView = itemView.findViewById(R.id.ev_view_user);
        }

        /**
         * Puts the address in publishTag, hides the icon, and sets the text and colour by review
         * status: 0 in review, 1 passed, 2 refused, 3 a fixed flagged text. The listed cases set
         * only text and colour, not visibility, while the default case hides the text.
         */
        public void bindImageTask(String tagName, String address, int status) {
            publishTag.setText(address);
            publishTag.setVisibility(View.VISIBLE);
            imageTagIcon.setVisibility(View.GONE);
            switch (status) {
                case 0:
                    imageTagIcon.setImageResource(R.drawable.ic_tagged_view);
                    imageTaggedText.setText(R.string.task_viewin);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.black));
                    break;
                case 1:
                    imageTagIcon.setImageResource(R.drawable.ic_konw_view);
                    imageTaggedText.setText(R.string.task_viewpass);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.c_05331A));
                    break;
                case 2:
                    imageTagIcon.setImageResource(R.drawable.red_cross);
                    imageTaggedText.setText(R.string.task_viewrefuse);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                    break;
                case 3:
                    imageTagIcon.setImageResource(R.drawable.red_cross);
                    imageTaggedText.setText("疑似黄暴恐");
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                    break;
                default:
                    imageTaggedText.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Uses the same status codes as bindImageTask, but cases 1 and 2 use the true/false
         * strings and publishTag shows the tag name. Icon and tag visibility are left as they
         * were.
         */
        public void bindWebTagResult(String tagName, int status) {
            publishTag.setText(tagName);
            switch (status) {
                case 0:
                    imageTagIcon.setImageResource(R.drawable.ic_tagged_view);
                    imageTaggedText.setText(R.string.task_viewin);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.black));
                    break;
                case 1:
                    imageTagIcon.setImageResource(R.drawable.ic_konw_view);
                    imageTaggedText.setText(R.string.task_viewtrue);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.c_05331A));
                    break;
                case 2:
                    imageTagIcon.setImageResource(R.drawable.red_cross);
                    imageTaggedText.setText(R.string.task_viewfalse);
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                    break;
                case 3:
                    imageTagIcon.setImageResource(R.drawable.red_cross);
                    imageTaggedText.setText("疑似黄暴恐");
                    imageTaggedText.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                    break;
                default:
                    imageTaggedText.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * showTagged 0 picks passed/refused wording and any other value picks true/false wording;
         * a status outside 0 to 2 changes nothing in either mode.
         */
        public void bindWebStatus(int status) {
            if (showTagged == 0) {
                switch (status) {
                    case 0:
                        webStatusView.setText(R.string.task_viewin);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary));
                        break;
                    case 1:
                        webStatusView.setText(R.string.task_viewpass);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.c_05331A));
                        break;
                    case 2:
                        webStatusView.setText(R.string.task_viewrefuse);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                        break;
                }
            } else {
                switch (status) {
                    case 0:
                        webStatusView.setText(R.string.task_viewin);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary));
                        break;
                    case 1:
                        webStatusView.setText(R.string.task_viewtrue);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.c_05331A));
                        break;
                    case 2:
                        webStatusView.setText(R.string.task_viewfalse);
                        webStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.red));
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * Removing all children first stops chips from piling up when a holder is reused, and a
         * null list leaves the layout empty. Each info becomes one UserTaskTaggedView, labelled
         * with its tag name and given an icon from its tagged result.
         */
        public void bindTaggedTags(List<TaskUserTaggedInfo> taggedInfos) {
            webTagsLayout.removeAllViews();
            if (taggedInfos == null) return;
            for (TaskUserTaggedInfo info : taggedInfos) {
                UserTaskTaggedView taggedView = new UserTaskTaggedView(itemView.getContext());
                taggedView.setTag(info.getTag_name());
                taggedView.setIconStatus(info.getTagged_result());
                webTagsLayout.addView(taggedView);
            }
        }
    }

    /**
     * Must run before the first type-1002 holder is created; holders already created keep the
     * values they were given.
     */
    public void setVideoSource(
            MutableLiveData<VideoEntity> videoData_,
            LifecycleOwner lifecycleOwner_
    ) {
        this.videoData = videoData_;
        this.lifecycleOwner = lifecycleOwner_;
    }

    /**
     * The callback receives the position captured when the tapped task row was last bound.
     */
    public void setOnItemClickListener(ActionCallback<Integer> onItemClickListener_) {
        this.onItemClickListener = onItemClickListener_;
    }
}
