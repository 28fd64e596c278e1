/*
 * Shows a content view as a popup beside a target view and sets the bubble's arrow side and offset
 * to match. showArrowTo measures the content first, then places the window and shows it.
 */
package com.yy.appbase.ui.widget.bubble

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.yy.appbase.ui.widget.bubble.BubbleStyle.ArrowDirection.*

class BubblePopupWindow(contentView: View, private val bubbleView: BubbleStyle) : PopupWindow(contentView) {

    private var cancelOnTouch = true

    init {
        isOutsideTouchable = true
        // While cancelOnTouch is true, any press dismisses the window and consumes the event;
        // otherwise this returns false so touches pass through.
        setTouchInterceptor { _, e -> (e.action == MotionEvent.ACTION_DOWN && cancelOnTouch).also { if (it) dismiss() } }
    }

    fun setCancelOnLater(delay: Long) {
        if (delay > 0) contentView.postDelayed(::dismiss, delay)
    }

    fun setCancelOnTouch(cancel: Boolean) {
        cancelOnTouch = cancel
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        isOutsideTouchable = cancel
    }

    fun showArrowTo(target: View, pos: RelativePos, marginH: Int, marginV: Int) {
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val h = pos.horizontalRelate
        val v = pos.verticalRelate
        // The vertical code takes priority: 1 (below) gives Up and 2 (above) gives Down. Otherwise
        // horizontal 1 (left) gives Right, 2 gives Left and 0 gives None.
        bubbleView.arrowDirection = if (v > 0) arrayOf(Up, Down)[v - 1] else arrayOf(None, Right, Left)[h]
        contentView.measure(0, 0)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        // The relation code indexes each array, and only x is clamped to the screen width.
        val x = intArrayOf(at[0] + (target.width - width) / 2, at[0] - width - marginH, at[0] + target.width + marginH)[h]
            .coerceIn(0, maxOf(0, target.resources.displayMetrics.widthPixels - width))
        val y = intArrayOf(at[1] + (target.height - height) / 2, at[1] + target.height + marginV, at[1] - height - marginV)[v]
        // The offset runs along the arrow's side, e.g. a target centre at 20 minus an x of 10
        // gives 10.
        bubbleView.arrowPosDelta = when {
            pos.posPolicy == BubbleStyle.ArrowPosPolicy.SelfCenter -> (if (v > 0) width else height) / 2f
            v > 0 -> at[0] + target.width / 2f - x
            else -> at[1] + target.height / 2f - y
        }
        showAtLocation(target, Gravity.NO_GRAVITY, x, y)
    }
}
