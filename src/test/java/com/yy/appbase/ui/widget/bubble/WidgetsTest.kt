/*
 * Robolectric tests that show bubbles against a 40 by 30 target and check the arrow side and
 * offset, the window offset from the target, the text colour and visibility after advancing the
 * main looper. popup reads the latest window the application recorded.
 */
package com.yy.appbase.ui.widget.bubble

import android.app.Activity
import android.graphics.*
import android.view.*
import android.widget.ImageView
import com.yy.appbase.R
import com.yy.appbase.ui.widget.bar.TitleBarIcon
import com.yy.appbase.ui.widget.bubble.BubblePopupWindowManager as M
import com.yy.appbase.ui.widget.bubble.BubbleStyle.ArrowDirection.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val activity = Robolectric.setupActivity(Activity::class.java)
    private val target = View(activity).also {
        activity.setContentView(it, ViewGroup.LayoutParams(40, 30))
        // Lays out the target so its size and location are known before any bubble is shown.
        idleMainLooper()
    }
    private val popup get() = Shadows.shadowOf(activity.application).latestPopupWindow

    /**
     * Advances the looper by ms before reading, so the last entry shows whether a delayed
     * dismissal has fired.
     */
    private fun at(ms: Long): List<Any> {
        val bubble = popup.contentView as BubbleTextView
        val p = bubble.rootView.layoutParams as WindowManager.LayoutParams
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        idleMainLooper(ms)
        return listOf(bubble.arrowDirection, bubble.arrowPosDelta, p.x - at[0], p.y - at[1], bubble.currentTextColor,
            popup.isShowing)
    }

    @Test
    fun titleBarIcon() {
        val icon = TitleBarIcon(activity).apply { setImageResource(android.R.drawable.star_on) }
        assertEquals(activity.getDrawable(android.R.drawable.star_on).constantState,
            icon.findViewById<ImageView>(R.id.img_icon).drawable.constantState)
    }

    @Test
    fun showTopRightArrow() {
        M.showTopRightArrow(target, activity, "hi")
        val x = (40 - popup.width) / 2
        // 35 is the target height of 30 plus 5. The popup is still up at 4900 ms but gone 100 ms
        // later.
        assertEquals(listOf(Up, 20f - x, x, 35, Color.WHITE, true), at(4900))
        assertEquals(false, at(100)[5])
    }

    @Test
    fun fullShowTopRightArrow() {
        M.showTopRightArrow(target, activity, "hi", Color.BLUE, 100, 7, 3, 0, 0, 2, Color.RED, 20,
            BubbleStyle.ArrowPosPolicy.SelfCenter)
        val h = popup.height
        // A window offset of 47 puts the bubble to the right of the target, hence a Left arrow at
        // half the bubble height.
        assertEquals(listOf(Left, h / 2f, 47, (30 - h) / 2, Color.RED, false), at(100))
    }

    @Test
    fun showCustomTopRightArrow() {
        val view = BubbleTextView(activity, null)
        target.translationX = -20f
        M.showCustomTopRightArrow(target, activity, view, view, 100)
        // The target sits at screen x -20, so x clamps to 0 and the offset is 0 minus -20. The
        // arrow offset is -20 + 20 - 0, which is 0.
        assertEquals(listOf(view, Up, 0f, 20, 35), listOf(popup.contentView) + at(100).take(4))
        assertEquals(false, popup.isShowing)
    }

    @Test
    fun initNoDismissTopRightArrow() {
        var dismissed = 0
        val window = M.initNoDismissTopRightArrow(target, activity, "hi", 0, 0,
            dismissListener = object : M.IBubbleWindowDismissListener {
                override fun onDismiss() { dismissed++ }
            })!!
        idleMainLooper()
        // An ACTION_DOWN press leaves the window showing; the one listener call comes from the
        // explicit dismiss.
        window.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 9f, 9f, 0))
        val stayed = window.isShowing && !window.isOutsideTouchable
        window.dismiss()
        assertEquals(listOf(true, 1, false), listOf(stayed, dismissed, window.isShowing))
    }
}
