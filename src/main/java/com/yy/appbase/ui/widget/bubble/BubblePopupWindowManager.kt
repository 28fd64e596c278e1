/*
 * Builds and shows arrowed bubble popups anchored to a target view. Each call inflates or receives
 * a content view, wraps it in a BubblePopupWindow and fills a RelativePos with relate values. It
 * then shows the popup against the target with margins and sets an auto-cancel delay. The
 * no-dismiss variant turns off touch cancelling and returns the window so the caller can close it.
 */
package com.yy.appbase.ui.widget.bubble

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import com.yy.appbase.R
import com.yy.appbase.extensions.dp2Px
import com.yy.base.utils.ColorUtils
import com.yy.base.utils.ResolutionUtils

object BubblePopupWindowManager {

    @JvmStatic
    fun showTopRightArrow(targetView: View, context: Context, text: String) {
        // Preset: green fill, 5000 ms auto-cancel and a 5 dp vertical margin; every other setting
        // takes the overload's defaults.
        showTopRightArrow(targetView, context, text, ColorUtils.parseColor("#59cb31"), 5000L,
            marginV = ResolutionUtils.dip2Px(5f))
    }

    @JvmStatic
    @JvmOverloads
    fun showTopRightArrow(targetView: View, context: Context, text: String, bgColor: Int,
                          delay: Long,
                          marginH: Int = 0, marginV: Int = 0,
                          textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
                          vRelate: Int = 1,
                          hRelate: Int = 0,
                          textColor: Int = Color.WHITE, radius: Int = dp2Px(3).toInt(),
                          posPolicyEnforce: BubbleStyle.ArrowPosPolicy? = null) {
        val contentView = View.inflate(context, R.layout.layout_bubble_text, null)
        val bubbleTextView = contentView.findViewById<BubbleTextView>(R.id.bubble_tv)
        bubbleTextView.textAlignment = textAlignment
        bubbleTextView.text = text
        bubbleTextView.setTextColor(textColor)
        bubbleTextView.setFillColor(bgColor)
        bubbleTextView.setCornerRadius(radius)
        val bubblePopupWindow = BubblePopupWindow(contentView, bubbleTextView)
        // Starts from (0, 0) and overrides both relate values with the caller's, so hRelate and
        // vRelate decide placement; posPolicyEnforce may be null.
        val pos = RelativePos(0, 0)
        pos.horizontalRelate = hRelate
        pos.verticalRelate = vRelate
        pos.setPosPolicyEnforce(posPolicyEnforce)
        bubblePopupWindow.setCancelOnLater(delay)
        bubblePopupWindow.showArrowTo(targetView, pos, marginH, marginV)
    }

    @JvmStatic
    fun showCustomTopRightArrow(targetView: View, context: Context, contentView: View,
                                bubbleStyle: BubbleStyle, delay: Long) {
        // The caller supplies both the content and its BubbleStyle; margins are fixed at 5 dp in
        // each direction, and only the vertical relate is changed from (0, 0).
        val bubblePopupWindow = BubblePopupWindow(contentView, bubbleStyle)
        val relativePos = RelativePos(0, 0)
        relativePos.verticalRelate = 1
        bubblePopupWindow.showArrowTo(targetView, relativePos, ResolutionUtils.dip2Px(5f), ResolutionUtils.dip2Px(5f))
        bubblePopupWindow.setCancelOnLater(delay)
    }

    @JvmStatic
    fun initNoDismissTopRightArrow(targetView: View, context: Context, text: String, color: Int,
                                   delay: Long,
                                   marginH: Int = 0, marginV: Int = 0,
                                   textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
                                   dismissListener: IBubbleWindowDismissListener? = null): BubblePopupWindow? {
        val contentView = View.inflate(context, R.layout.layout_bubble_text, null)
        val bubbleTextView = contentView.findViewById<BubbleTextView>(R.id.bubble_tv)
        bubbleTextView.textAlignment = textAlignment
        bubbleTextView.text = text
        bubbleTextView.setFillColor(color)
        bubbleTextView.setCornerRadius(ResolutionUtils.dip2Px(3f))
        val bubblePopupWindow = BubblePopupWindow(contentView, bubbleTextView)
        val pos = RelativePos(0, 0)
        pos.verticalRelate = 1
        bubblePopupWindow.setCancelOnLater(delay)
        // Touch and outside-touch cancelling are both switched off, so the popup is closed by the
        // delay or through the returned window.
        bubblePopupWindow.setCancelOnTouch(false)
        bubblePopupWindow.setCancelOnTouchOutside(false)
        bubblePopupWindow.showArrowTo(targetView, pos, marginH, marginV)
        // Set after showing; forwards the dismiss to dismissListener and does nothing more when it
        // is null.
        bubblePopupWindow.setOnDismissListener (object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                dismissListener?.onDismiss()
            }
        })
        return bubblePopupWindow
    }

    interface IBubbleWindowDismissListener {

        fun onDismiss()
    }
}
