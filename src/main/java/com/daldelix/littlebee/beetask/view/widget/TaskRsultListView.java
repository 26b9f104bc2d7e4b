/*
 * Lists the tag results agreed in a dispute, with a title, an optional reward line and a mark
 * icon. Tapping the icon reports SHOW_NOTICE with an explanation text through the callback.
 * bindEntity decides the title, reward and explanation from one entity, and setOnItemCallback must
 * be called first for icon taps to reach the caller.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.view.adapter.AgreeStateAdapter;

public class TaskRsultListView extends LinearLayout {
    private RecyclerView resultList;
    private TextView titleView;
    private AgreeStateAdapter listAdapter;
    private RelativeLayout rewardLayout;
    private AppCompatTextView rewardText;
    private AppCompatImageView markIcon;
    /**
     * Field initializers run after the superclass constructor, so getContext is already available
     * here. This default text is what mark clicks send until an admin result replaces it.
     */
    private String explainText = getContext().getString(R.string.task_agreestate_explain);
    private String taskId;
    private LinearLayout titleLayout;
    private ActionCallback<TaskListAction> itemCallback;

    public TaskRsultListView(Context context) {
        super(context);
        initView();
    }

    public TaskRsultListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskRsultListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.task_result_list, this);
        titleView = this.findViewById(R.id.tv_list_title);
        resultList = this.findViewById(R.id.result_list);
        markIcon = this.findViewById(R.id.iv_mark);
        rewardLayout = this.findViewById(R.id.rl_disputed_reward);
        rewardText = this.findViewById(R.id.tv_disputed_reward);
        titleLayout = this.findViewById(R.id.ll_disputed_title);
        listAdapter = new AgreeStateAdapter<>();
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.setAdapter(listAdapter);
        markIcon.setOnClickListener(this::onMarkClick);
    }

    /**
     * Taps are ignored until a callback is set. The notice is delivered through onFailed, carrying
     * the action and the current explanation text.
     */
    private void onMarkClick(View view) {
        if (itemCallback != null) {
            itemCallback.onFailed(TaskListAction.SHOW_NOTICE, explainText);
        }
    }

    /**
     * The admin check runs after the agreed check, so for an admin-agreed entity its title
     * overrides the dispute-after title, while the reward line stays shown. The admin explanation
     * and icon are not restored by later binds.
     */
    public void bindEntity(TaskAgreeEntity entity) {
        if (entity.isDisputed_task_is_agreed()) {
            titleView.setText(getResources().getString(R.string.task_dispute_after_title));
            rewardLayout.setVisibility(VISIBLE);
            rewardText.setText(String.format("%s%s", entity.getDisputed_change_score_sum(),
                    getResources().getString(R.string.token_name)));
        } else {
            rewardLayout.setVisibility(View.GONE);
        }
        if (entity.getDisputed_task_agreed_by_admin() == 1) {
            titleView.setText(R.string.task_dispute_admin_result_title);
            explainText = getContext().getString(R.string.task_lv_ten_taget_dis);
            markIcon.setImageResource(R.drawable.icon_admin);
        }
        // The list header appears only when there is at least one agreed tag. With a null or empty
        // list the adapter keeps its previous items, and only the header is hidden.
        if (entity.getDisputed_agreed_tag_info_list() != null && entity.getDisputed_agreed_tag_info_list().size() > 0) {
            titleLayout.setVisibility(VISIBLE);
            listAdapter.setItems(entity.getDisputed_agreed_tag_info_list());
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    public void setOnItemCallback(ActionCallback<TaskListAction> callback) {
        itemCallback = callback;
    }

    public void setTaskid(String id) {
        taskId = id;
    }

    /**
     * Actions sent through the item callback; mark-icon taps send SHOW_NOTICE.
     */
    public enum TaskListAction {
        SHOW_NOTICE
    }
}
