/*
 * Fills a PieChart and a LinearLayout legend from a list of tagged counts through one shared
 * instance. setupChart must run first: it stores the chart, and without it showTaskTargets still
 * adds the list rows but updatePieChart draws nothing. showTaskTargets turns the list into slices
 * and colors, adds one TaskChartItemView per slice, and passes them with the total to
 * updatePieChart, which sets the center text and the chart data. Because the chart reference lives
 * in the singleton, the latest setupChart call decides which chart later calls draw on.
 */
package com.daldelix.littlebee.beetask.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.zenlanex.chartlib.charting.charts.PieChart
import com.zenlanex.chartlib.charting.components.Legend
import com.zenlanex.chartlib.charting.data.PieData
import com.zenlanex.chartlib.charting.data.PieDataSet
import com.zenlanex.chartlib.charting.data.PieEntry
import com.daldelix.littlebee.R
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity
import com.daldelix.littlebee.beetask.view.widget.TaskChartItemView

class TaskPieChartHelper {

    private var pieChart:PieChart? = null

    companion object {
        val instance: TaskPieChartHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskPieChartHelper()
        }
    }

    private fun updatePieChart(yvals: MutableList<PieEntry>, colors: MutableList<Int>, des:String){
        // Copied to a local val so the null check smart-casts the mutable property.
        val pieChart = pieChart
        if (pieChart != null){
            pieChart.setDrawHoleEnabled(true)
            pieChart.setHoleRadius(85f)
            // The center text has two lines; a total of 12 gives "12人" above "已标记". It is split at
            // countText.length: the first line is black at 1.5 times size, the rest grey at normal
            // size.
            val countText = "$des" + "人\n"
            var spString = SpannableString(countText + "已标记")
            spString.setSpan(ForegroundColorSpan(Color.BLACK),0,countText.length , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spString.setSpan(RelativeSizeSpan(1.5f), 0, countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spString.setSpan(ForegroundColorSpan(ContextCompat.getColor(pieChart.context,R.color.c_757575)),countText.length,spString.length , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spString.setSpan(RelativeSizeSpan(1f), countText.length, spString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            pieChart.setCenterText(spString)

            var dataSet:PieDataSet = PieDataSet(yvals,"")
            dataSet.setColors(colors)
            dataSet.setDrawValues(false)
            dataSet.setSliceSpace(5f)
            var data:PieData = PieData(dataSet)

            pieChart.data = data
            pieChart.data.notifyDataChanged()
            pieChart.invalidate()
        }
    }

    fun addChartItem(llListItem: LinearLayout,tagged_count:Int, tag_name:String,index:Int){

        val context = llListItem.context
        val view = TaskChartItemView(context)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.setPadding(0,10,0,10)
        view.layoutParams = layoutParams

        view.bindData(tagged_count.toString(),tag_name,index)

        llListItem.addView(view)
    }

    /**
     * Returns a color resource id, not a color; callers convert it with ContextCompat.getColor.
     * Every index from 3 up shares the grey used for the combined slice.
     */
    private fun colorForIndex(index: Int): Int {
        return when (index) {
            0 -> R.color.colorBlueLight
            1 -> R.color.colorPurple
            2 -> R.color.colorRedDark
            else -> R.color.text_grey
        }
    }

    fun showTaskTargets(llListItem: LinearLayout, resultList: MutableList<TaskTargetInfoEntity>){

        llListItem.removeAllViews()

        var total = 0
        var count = 0
        val values = mutableListOf<PieEntry>()
        var colors = mutableListOf<Int>()

        var otherCount = 0

        // The first three entries in list order, with no sorting, each get their own slice and
        // row; every later count folds into one "其他" slice. For counts 5, 3, 2, 1, 1 the slices
        // are 5, 3, 2 and 2, and the total is 12.
        for (v in resultList){
            if (count < 3){
                values.add(PieEntry(v.tagged_count))
                addChartItem(llListItem,v.tagged_count.toInt(),v.tag_name,count)
                colors.add(ContextCompat.getColor(llListItem.context, colorForIndex(count)))
            }else{
                otherCount += v.tagged_count.toInt()
            }
            total += v.tagged_count.toInt()
            count++
        }


        // Skipped when the list has three or fewer entries; an empty list yields no slices and a
        // center text of 0.
        if (otherCount > 0){
            values.add(PieEntry(otherCount.toFloat()))
            colors.add(ContextCompat.getColor(llListItem.context, colorForIndex(3)))
            addChartItem(llListItem,otherCount,"其他",3)
        }

        updatePieChart(values,colors,total.toString())

    }

    fun setupChart(proItem: PieChart?) {
        pieChart = proItem;
        val pieChart = pieChart

        if (pieChart != null){
            pieChart.setRotationAngle(0f)
            pieChart.isRotationEnabled = true
            pieChart.setUsePercentValues(false)
            pieChart.description.setEnabled(false)
            pieChart.setBackgroundColor(Color.TRANSPARENT)

            pieChart.dragDecelerationFrictionCoef = 0.75f

            var l:Legend = pieChart.legend
            l.setForm(Legend.LegendForm.NONE)

        }
    }

}
