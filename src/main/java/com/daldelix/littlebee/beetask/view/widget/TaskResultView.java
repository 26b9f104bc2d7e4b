/*
 * Holds the result widgets for a task and switches between three modes by toggling visibility:
 * barrages in a list, an image result with its chart, or a web-rendered text result. The image and
 * text modes both also bind the shared dispute list. isShowingBarrages reports which mode is
 * active, and item clicks from the dispute list are forwarded to the caller through setItemClick.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.view.adapter.AgreeStateAdapter;

import java.util.List;

public class TaskResultView extends LinearLayout {
    private TaskWebResultView webView;
    private TaskImageResultView imageView;
    private RecyclerView barrageView;
    private TaskRsultListView listView;

    private AgreeStateAdapter barrageAdapter;

    public TaskResultView(Context context) {
        super(context);
        initView();
    }

    public TaskResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with a white background and caches the four child views that the show
     * methods toggle.
     */
    public void initView() {
        inflate(getContext(), R.layout.task_result_web, this);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        imageView = this.findViewById(R.id.taskImageView);
        listView = this.findViewById(R.id.viewDispuste);
        webView = this.findViewById(R.id.taskWebView);
        listView = this.findViewById(R.id.viewDispuste);
        barrageView = this.findViewById(R.id.viewBarrageView);
    }

    public boolean isShowingBarrages() {
        return barrageView.getVisibility()==View.VISIBLE;
    }

    /**
     * A new adapter is created on every call, so previously shown barrages are dropped rather than
     * merged.
     */
    public void showBarrages(List<TaskImageBarrageEntity> datas) {
        barrageAdapter = new AgreeStateAdapter<>();
        barrageView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        barrageView.setLayoutManager(new LinearLayoutManager(getContext()));
        barrageView.setAdapter(barrageAdapter);
        barrageAdapter.setItems(datas);
    }

    /**
     * Image mode shows both the image result and the dispute list, and hides the web and barrage
     * views.
     */
    public void showImageResult(TaskAgreeEntity entity) {
        webView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        barrageView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        imageView.setImageResult(entity);
        listView.bindEntity(entity);
    }

    /**
     * The dispute list's visibility is not touched here, so it keeps whatever the previous mode
     * left it at.
     */
    public void showTextResult(TaskAgreeEntity entity) {
        webView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        barrageView.setVisibility(View.GONE);
        webView.setData(entity);
        listView.bindEntity(entity);
    }

    public void setItemClick(ActionCallback<TaskRsultListView.TaskListAction> action) {
        listView.setOnItemCallback(action);
    }
}
