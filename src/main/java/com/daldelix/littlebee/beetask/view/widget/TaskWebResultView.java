/*
 * Shows the outcome of a tagging task in one of two layouts, chosen by the entity's source code.
 * Sources 3 and 4 show the user's own tag, the average grade and the score sum, along with a
 * user-tag list. Every other source shows the grade as stars and a number, the tagger count, a
 * three-segment progress bar and a per-tag list. Both layouts use the same RecyclerView, whose
 * adapter is replaced each time setData runs.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeBetweenTextView;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity;
import com.daldelix.littlebee.beetask.view.adapter.AgreeStateAdapter;
import com.daldelix.littlebee.beetask.view.adapter.TaggedResultAdapter;
import com.daldelix.littlebee.widget.MultiCircleProgressBar;
import com.daldelix.littlebee.widget.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

public class TaskWebResultView extends LinearLayout {

    private BeeBetweenTextView taggedText;
    private BeeBetweenTextView qualityText;
    private BeeBetweenTextView tokenText;

    private RelativeLayout qualityInfoLayout;
    private TextView qualityInfoText;
    private LinearLayout qualityInfoRow;
    private TextView qualityNumberText;
    private BaseRatingBar qualityRatingBar;

    private RelativeLayout targetLayout;
    private TextView targetTitleText;


    private FrameLayout progressLayout;
    private TextView messageText;
    private MultiCircleProgressBar progressBar;
    private RecyclerView targetList;

    private TaggedResultAdapter targetAdapter;
    private AgreeStateAdapter userTagAdapter;

    /**
     * Unlike the attribute constructor, this one does not inflate the layout or look up the child
     * views.
     */
    public TaskWebResultView(Context context) {
        super(context);
    }

    public TaskWebResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Each call creates a new adapter and layout manager, replacing whatever the list showed
     * before.
     */
    private void initTargetAdapter() {
        targetAdapter = new TaggedResultAdapter();
        targetList.setLayoutManager(new LinearLayoutManager(getContext()));
        targetList.setAdapter(targetAdapter);

    }

    // 使用条件 用户时 使用用户类适配器
    private void initUserAdapter() {
        userTagAdapter = new AgreeStateAdapter<>();
        targetList.setLayoutManager(new LinearLayoutManager(getContext()));
        targetList.setAdapter(userTagAdapter);
    }

    private void initViews() {

        // Inflates into this view itself, so the layout's views become its children and the
        // findViewById calls below resolve them.
        inflate(getContext(), R.layout.task_web_resultview, this);
        taggedText = findViewById(R.id.tvTagged);
        qualityText = findViewById(R.id.tvQuilty);
        tokenText = findViewById(R.id.tvToken);
        qualityInfoLayout = findViewById(R.id.rl_info_quolity);
        qualityInfoText = findViewById(R.id.tv_info_quolity);
        qualityInfoRow = findViewById(R.id.ll_info_quality);
        qualityNumberText = findViewById(R.id.tv_quality_number);
        qualityRatingBar = findViewById(R.id.bar_info_quality);
        targetLayout = findViewById(R.id.rl_target);
        targetTitleText = findViewById(R.id.tv_target_info_title);
        progressLayout = findViewById(R.id.fl_progress);
        messageText = findViewById(R.id.tv_message_url_agreestate_dialog);
        progressBar = findViewById(R.id.cpb_url_agreestate_dialog);
        targetList = findViewById(R.id.rl_taget_list);


    }


    public void setData(TaskAgreeEntity data) {
        // Source 1 and any unlisted value both take the content-result layout.
        switch (data.getFrom()) {
            case 1: {
                showContentResult(data);
            }
            break;
            case 3:
            case 4: {
                initUserAdapter();
                // Hides the star-rating block and the progress layout, and shows the three text
                // rows instead.
                qualityInfoLayout.setVisibility(GONE);
                qualityInfoRow.setVisibility(GONE);


                taggedText.setVisibility(VISIBLE);
                qualityText.setVisibility(VISIBLE);
                tokenText.setVisibility(VISIBLE);

                // user_tagged 判断taggedText是否可见
                int visible = ZeroPadUtils.isNotEmpty(data.getUser_tagged_name()) ? VISIBLE : GONE;
                // The value is set even when the row ends up hidden; a null name would format as
                // "#null".
                taggedText.setValue(String.format("#%s", data.getUser_tagged_name()));
                taggedText.setVisibility(visible);

                // Each value is the raw number followed by a unit string from resources.
                qualityText.setValue(String.format("%s%s", data.getContent_avg_grade(), getResources().getString(R.string.text_score)));
                tokenText.setValue(String.format("%s%s", data.getChange_score_sum(), getResources().getString(R.string.token_name)));

                progressLayout.setVisibility(GONE);

                initUserAdapter();
                userTagAdapter.setItems(data.getTag_info_list());
            }
            break;
            default: {
                showContentResult(data);
            }
            break;
        }

    }

    private void showContentResult(TaskAgreeEntity data) {
        // Returns without changing anything when the entity is null.
        if (data == null) {
            return;
        }

        initTargetAdapter();

        qualityInfoLayout.setVisibility(VISIBLE);
        qualityInfoRow.setVisibility(VISIBLE);
        progressLayout.setVisibility(VISIBLE);
        taggedText.setVisibility(GONE);
        qualityText.setVisibility(GONE);
        tokenText.setVisibility(GONE);

        qualityRatingBar.setRating(data.getContent_avg_grade());
        qualityNumberText.setText(String.valueOf(data.getContent_avg_grade()));


        // text_person is used as a format string, with the tagger count as its argument.
        messageText.setText(String.format(getResources().getString(R.string.text_person), data.getTagged_user_count()));

        List<TaskTargetInfoEntity> tag_info_list = data.getTag_info_list();
        if (tag_info_list != null) {
            // Only three segments exist. Entries after the second all overwrite third, so with
            // five entries third holds the fifth's percent. Percents are truncated, so 33.7
            // becomes 33, and segments with no entry stay 0.
            int first = 0, second = 0, third = 0;
            for (int j = 0; j < tag_info_list.size(); j++) {
                TaskTargetInfoEntity infoEntity = tag_info_list.get(j);
                if (j == 0) {
                    first = (int) infoEntity.getTagged_per();

                } else if (j == 1) {
                    second = (int) infoEntity.getTagged_per();
                } else {
                    third = (int) infoEntity.getTagged_per();

                }
            }
            progressBar.setSegments(first, second, third);
            // The cast requires the entity's list to be an ArrayList; any other List type throws
            // ClassCastException.
            targetAdapter.setEntities((ArrayList<TaskTargetInfoEntity>) tag_info_list);
        }
    }


}
