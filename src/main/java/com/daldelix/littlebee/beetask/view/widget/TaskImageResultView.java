/*
 * Shows a task's tagging result as a doughnut pie chart of per-tag counts, with one row per tag
 * beneath it, plus the user's own tag and token reward. setImageResult is the full entry point,
 * and showTagResult is a reduced one that hides the user and token lines. For image tasks both
 * feed fillTagItems, which builds slice values, colors and rows and hands them to drawChart. Media
 * tasks skip that path and let TaskPieChartHelper configure the same chart and list layout. Every
 * constructor calls initView, so the child views exist before any setter runs.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.zenlanex.chartlib.charting.animation.Easing;
import com.zenlanex.chartlib.charting.charts.PieChart;
import com.zenlanex.chartlib.charting.components.Legend;
import com.zenlanex.chartlib.charting.data.PieEntry;
import com.zenlanex.chartlib.charting.data.PieData;
import com.zenlanex.chartlib.charting.data.PieDataSet;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeBetweenTextView;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity;
import com.daldelix.littlebee.beetask.utils.TaskPieChartHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskImageResultView extends LinearLayout {

    private BeeBetweenTextView userTaggedText;
    private BeeBetweenTextView tokenText;
    private PieChart pieChart;
    private LinearLayout itemListLayout;
    private AppCompatTextView titleText;

    public TaskImageResultView(Context context) {
        super(context);
        initView();
    }

    public TaskImageResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view, caches its children and sets the chart options that do
     * not depend on data; the one-second Y animation is requested here, before any data is set.
     */
    private void initView() {
        inflate(getContext(), R.layout.task_image_result_view, this);
        userTaggedText = this.findViewById(R.id.tvMyrag);
        tokenText = this.findViewById(R.id.tvToken);
        pieChart = this.findViewById(R.id.proItem);
        titleText = this.findViewById(R.id.tvAgreeTitle);
        itemListLayout = this.findViewById(R.id.llListItem);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setBackgroundColor(Color.TRANSPARENT);
        pieChart.setDragDecelerationFrictionCoef(0.75f);
        pieChart.animateY(1000, Easing.EaseInCubic);
        pieChart.getLegend().setForm(Legend.LegendForm.NONE);
    }

    /**
     * Maps a slice type to a color: 0 is red, 1 is the secondary color, and any other value, such
     * as the 3 used for the empty chart, falls to grey.
     */
    private int resolveColor(int type) {
        int colorId = switch (type) {
            case 0 -> R.color.colorRed;
            case 1 -> R.color.colorSecond;
            default -> R.color.text_grey;
        };
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Builds one pie slice and one legend row per tag, in the same order, so slice colors line up
     * with the row dots. The caller's list is modified in place: a placeholder may be appended and
     * the list is sorted. If datas is null, entries stay empty and the chart gets no slices unless
     * agreeCount is "0".
     */
    private void fillTagItems(List<TaskTargetInfoEntity> datas, String agreeCount) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (datas != null) {
            // 只有一个标签时补一个数量为0的占位项
            if (datas.size() == 1) {
                // Example: one tag with id "2" and count 5 becomes two entries. After sorting, the
                // slices are 5 (green) and 0 (red), and the rows show "5" and "0".
                TaskTargetInfoEntity temp = new TaskTargetInfoEntity();
                temp.setTagged_count(0f);
                temp.setTag_name("不合格的户外广告");
                temp.setTag_id("1");
                datas.add(temp);
            }
            // Sorting uses the entity's own natural order, and the slices and rows follow it.
            Collections.sort(datas);
            itemListLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                TaskTargetInfoEntity item = datas.get(i);
                entries.add(new PieEntry(item.getTagged_count()));
                TaskChartItemView view = new TaskChartItemView(getContext());
                LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                view.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
                view.setLayoutParams(params);
                itemListLayout.addView(view);
                // The float count is truncated for display, so 3.7 shows as "3"; the slice itself
                // keeps the float value.
                int count = (int) item.getTagged_count();
                view.bindData(count + "", item.getTag_name(), 3);
                // Only tag id "2" is drawn green; every other id, including the placeholder "1",
                // is drawn red.
                if ("2".equals(item.getTag_id())) {
                    view.setOval(R.drawable.oval_green_icon);
                    colors.add(resolveColor(1));
                } else {
                    colors.add(resolveColor(0));
                    view.setOval(R.drawable.oval_red_icon);
                }
            }
        }
        // 无人标记时显示灰色整圆
        if ("0".equals(agreeCount)) {
            // Discards any per-tag slices so the doughnut draws as one full grey ring of value 1
            // instead of an empty chart.
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1));
            colors.add(resolveColor(3));
        }
        drawChart(entries, colors, agreeCount);
    }

    /**
     * Renders the entries as a doughnut with the agree count in the hole; the colors list must
     * match entries by index.
     */
    private void drawChart(List<PieEntry> entries, List<Integer> colors, String agreeCount) {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(75f);
        // The first line, such as "12人\n", includes the trailing newline. Its length is the
        // boundary that splits the larger black span from the smaller grey one.
        String titleString = String.format("%s人\n", agreeCount);
        String centerString = titleString + "已标记";
        SpannableString spannableString = new SpannableString(centerString);
        // 设置中心文字颜色大小
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, titleString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_757575)), titleString.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), titleString.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        pieChart.setCenterText(spannableString);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(2f);
        PieData data = new PieData(dataSet);
        pieChart.setData(data);

        // Notifying and invalidating makes the chart recompute and redraw after its data object is
        // replaced.
        pieChart.getData().notifyDataChanged();
        pieChart.invalidate();
    }

    /**
     * Clears the rows here as well, because fillTagItems only clears them when datas is non-null.
     */
    public void showTagResult(List<TaskTargetInfoEntity> datas, String agreeCount) {
        userTaggedText.setVisibility(GONE);
        tokenText.setVisibility(GONE);
        itemListLayout.removeAllViews();
        fillTagItems(datas, agreeCount);
    }

    /**
     * The user-tag and token lines are updated for every task type. The chart and rows are filled
     * only for image and media types; other types leave them as they were.
     */
    public void setImageResult(TaskAgreeEntity entity) {
        if (ZeroPadUtils.isNotEmpty(entity.getUser_tagged_name())) {
            userTaggedText.setValue(String.format("#%s", entity.getUser_tagged_name()));
            userTaggedText.setVisibility(View.VISIBLE);
        } else {
            userTaggedText.setVisibility(View.GONE);
        }
        // The token line is the score sum followed by the token name string.
        tokenText.setValue(entity.getChange_score_sum() + getResources().getString(R.string.token_name));
        if (entity.getTask_type() == TaskType.TASK_IMAGE) {
            titleText.setText(R.string.task_disput_title);
            fillTagItems(entity.getTag_info_list(), entity.getTagged_user_count());
        } else if (entity.getTask_type() == TaskType.TASK_MEDIA) {
            // Media titles append the scene in parentheses, for example "title(scene)".
            String title = getContext().getString(R.string.task_disput_title);
            titleText.setText(String.format("%s(%s)", title, entity.getScene()));
            TaskPieChartHelper.Companion.getInstance().setupChart(pieChart);
            TaskPieChartHelper.Companion.getInstance().showTaskTargets(itemListLayout, entity.getTag_info_list());
        }
    }
}
