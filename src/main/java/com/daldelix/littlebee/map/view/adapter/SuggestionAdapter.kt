/*
 * Shows map search suggestions as a list, each row with the highlighted name, the tag and address,
 * and the distance from a reference point. updateSuggestions replaces the rows: it stores the
 * search key, turns each suggestion that has a point into an entity with its distance from
 * lat/lon, sorts them with PoiComparator and refreshes the list. Set lat and lon before calling
 * it, because distances are computed only then. Tapping a row publishes its suggestion through the
 * view model's LiveData.
 */
package com.daldelix.littlebee.map.view.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.getViewColor
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.map.model.entity.PoiComparator
import com.daldelix.littlebee.map.model.entity.PoiResultEntity
import com.daldelix.littlebee.map.viewmodel.MapViewModel2
import app.binding.PoiItemViewBinding
import java.math.BigDecimal
import java.util.Collections
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class SuggestionAdapter : BaseRecyclerAdapter<SuggestionAdapter.SuggestionViewHolder>() {

    private var keyword = ""
    private var poiList: MutableList<PoiResultEntity> = ArrayList()

    /**
     * The keyword is used as a regular expression, so its special characters act as regex syntax.
     * A pattern that fails to compile gives back the text with no colour spans. Otherwise every
     * match is coloured.
     */
    private fun highlight(color: Int, text: String, keyword: String): SpannableString {
        val string = SpannableString(text)
        val pattern = try {
            Pattern.compile(keyword)
        } catch (e: PatternSyntaxException) {
            return string
        }
        val matcher = pattern.matcher(string)
        while (matcher.find()) {
            string.setSpan(ForegroundColorSpan(color), matcher.start(),
                matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    private var viewModel: MapViewModel2? = null

    /**
     * Reference point for distances; it stays at 0.0, 0.0 until the caller assigns it.
     */
    var lat = 0.0
    var lon = 0.0

    fun clear() {
        keyword = ""
        poiList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = poiList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SuggestionViewHolder {
        val binding = PoiItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val data = poiList[position]

        val info = data.info

        holder.binding.tvAddr.text = highlight(holder.binding.root.getViewColor(R.color.colorPrimary), info.key, keyword)

        val builder = StringBuilder()
        // The separator goes in only when both tag and address are non-empty; with no tag, the
        // address appears on its own.
        if (ZeroPadUtils.isNotEmpty(info.tag)) {
            builder.append(info.tag)
            if (ZeroPadUtils.isNotEmpty(info.address)) {
                builder.append("｜")
            }
        }
        builder.append(info.address)
        holder.binding.tvDesc.text = builder

        val distance = data.distance

        // Below 1000 the distance shows in whole metres, e.g. 999 gives "999m". Otherwise it shows
        // in kilometres rounded half-up to one decimal, e.g. 1250 gives 1.25, which becomes
        // "1.3km".
        holder.binding.tvDistance.text = if (distance < 1000) {
            "${distance}m"
        } else {
            val icon = distance / 1000.0
            val format = BigDecimal(icon).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            "${format}km"
        }

        holder.binding.root.setOnClickListener {
            dispatchItemClick(info, it)
        }
    }

    /**
     * Does nothing if setViewModel was never called.
     */
    private fun dispatchItemClick(info: SuggestionResult.SuggestionInfo, view: View) {
        viewModel?.suggestionInfoLiveData?.setValue(info)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSuggestions(
        key: String,
        suggestionResult: List<SuggestionResult.SuggestionInfo>,
    ) {
        // The key is stored for highlighting in onBindViewHolder, and the old rows are cleared
        // before the new ones are built.
        keyword = key
        poiList.clear()
        suggestionResult.map {
            val pt = it.pt
            // Suggestions with no point are left out of the list, and distances are truncated to
            // whole metres.
            pt?.let { it1 ->
                val distance =
                    DistanceUtil.getDistance(it1, LatLng(lat, lon)).toInt()
                val entity = PoiResultEntity()
                entity.distance = distance
                entity.info = it
                poiList.add(entity)
            }
        }
        Collections.sort(poiList, PoiComparator())
        notifyDataSetChanged()
    }

    fun setViewModel(viewModel: MapViewModel2) {
        this.viewModel = viewModel
    }

    inner class SuggestionViewHolder(binding: PoiItemViewBinding) :
        ViewBindingHolder<PoiItemViewBinding>(binding)
}
