/*
 * Places RecyclerView items in one row from left to right and wraps around endlessly, so the first
 * adapter position follows the last and the last precedes the first. onLayoutChildren lays items
 * out from x = 0 until the row passes the width. Each horizontal scroll first drops children that
 * will leave the screen, then adds children at the edge being revealed, and only then shifts every
 * child by the scroll distance. computeScrollVectorForPosition gives smooth scrolling its
 * direction.
 */
package com.zenlanex.rtbview

import android.graphics.PointF
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滚动
 */
class HorizontalLayoutManager : RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) {
            return null
        }
        val firstChild = getChildAt(0)
        // Only the first attached child is compared: with position 5 first, target 2 gives −1
        // (leftwards) and target 7 gives +1.
        val direction = if (targetPosition < getPosition(firstChild!!)) -1 else 1
        return PointF(direction.toFloat(), 0f)
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
       //将所有子视图分离到thisscrap缓存中，方便稍后填充布局
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            return
        }
        val itemCount = itemCount
        var childLeft = 0
        for (i in 0 until itemCount) {
            val childView = recycler.getViewForPosition(i)
            addView(childView)
            measureChildWithMargins(childView, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(childView)
            val childHeight = getDecoratedMeasuredHeight(childView)
            layoutDecorated(
                childView,
                childLeft,
                0,
                childLeft + childWidth,
                childHeight
            )
            childLeft += childWidth
            // Stops once the row passes the right edge, so one child may hang partly off screen:
            // width 1000 and 300-wide items place children at 0, 300, 600 and 900, then break at
            // 1200.
            if (childLeft > width) {
                break
            }
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Recycling and filling test each edge minus dx, which is where that edge will sit after
        // the shift below, so both must run before offsetChildrenHorizontal.
        recycleOffscreenViews(dx, recycler)
        fillViews(dx, recycler)
        // 移动当前 layout 在X轴上进行dx位移，注意负负得正
        offsetChildrenHorizontal(-dx)
        // Returning the full dx means every scroll is consumed and the row never reaches an end.
        return dx
    }

    /**
     * 滚动的时候回收屏幕外的 view
     */
    private fun recycleOffscreenViews(dx: Int, recycler: RecyclerView.Recycler) {
        for (index in 0 until itemCount) {
            val child = getChildAt(index) ?: return
            if (dx > 0) {
                // With dx > 0 the content moves left; a child whose right edge is 40 with dx 50
                // would end at −10, so it is recycled.
                if (child.right - dx < 0) {
                    removeAndRecycleViewAt(index, recycler)
                }
            } else {
                if (child.left - dx > width) {
                    removeAndRecycleViewAt(index, recycler)
                }
            }
        }
    }

    /**
     * 因为实现了循环，所以item数量就不应该限制在一个屏幕的长度内，
     * 因此每次滚动的时候就都要去判断是否需要填充view
     */
    private fun fillViews(delta: Int, recycler: RecyclerView.Recycler) {
        if (delta > 0) {
            while (true) {
                val lastChild = getChildAt(childCount - 1) ?: break
                // A child is appended while the last one's right edge, after the shift, would not
                // reach past the width; with 5 items, position 4 is followed by 0.
                if (lastChild.right - delta > width) {
                    break
                } else {
                    val lastPos = getPosition(lastChild)
                    val newView = if (lastPos == itemCount - 1) {
                        recycler.getViewForPosition(0)
                    } else {
                        recycler.getViewForPosition(lastPos + 1)
                    }
                    addView(newView)
                    measureChildWithMargins(newView, 0, 0)
                    // This local width is the new child's width; the loop test above still reads
                    // the layout manager's width.
                    val width = getDecoratedMeasuredWidth(newView)
                    val height = getDecoratedMeasuredHeight(newView)
                    // 新 view 的布局起始位置是上个 view 右边
                    layoutDecorated(
                        newView,
                        lastChild.right,
                        0,
                        lastChild.right + width,
                        height
                    )
                }
            }
        } else {
            while (true) {
                val firstChild = getChildAt(0) ?: break
                if (firstChild.left - delta < 0) {
                    break
                } else {
                    val firstPos = getPosition(firstChild)
                    val newView = if (firstPos == 0) {
                        recycler.getViewForPosition(itemCount - 1)
                    } else {
                        recycler.getViewForPosition(firstPos - 1)
                    }
                    // Index 0 keeps the new child leftmost, so getChildAt(0) finds it on the next
                    // turn of the loop and in computeScrollVectorForPosition.
                    addView(newView, 0)
                    measureChildWithMargins(newView, 0, 0)
                    val width = getDecoratedMeasuredWidth(newView)
                    val height = getDecoratedMeasuredHeight(newView)
                    // 新 view 的布局结束位置是上个 view 左边
                    layoutDecorated(newView, firstChild.left - width, 0, firstChild.left, height)
                }
            }
        }
    }
}
