/*
 * A TextView that paints its own bubble before its text: a rounded body inset by the arrow size,
 * plus a square turned 45 degrees on the side named by arrowDirection. Colour, radius, arrow side
 * and offset are read on every draw.
 */
package com.yy.appbase.ui.widget.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.yy.base.utils.ResolutionUtils

class BubbleTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), BubbleStyle {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrow = ResolutionUtils.dip2Px(6f)
    private var radius = 0f
    override var arrowDirection = BubbleStyle.ArrowDirection.None
    override var arrowPosDelta = 0f

    init {
        // Extra padding on every side keeps the text inside the body and leaves room for the
        // arrow.
        setPadding(paddingLeft + arrow, paddingTop + arrow, paddingRight + arrow, paddingBottom + arrow)
    }

    override fun setFillColor(color: Int) {
        paint.color = color
    }

    override fun setCornerRadius(radius: Int) {
        this.radius = radius.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val a = arrow.toFloat()
        val body = floatArrayOf(a, a, width - a, height - a)
        canvas.drawRoundRect(body[0], body[1], body[2], body[3], radius, radius, paint)
        val side = arrowDirection.ordinal
        if (side < 4) {
            // Ordinals 0 to 3 index body as left, top, right and bottom. Even sides are vertical
            // edges, so there the offset gives y.
            val x = if (side % 2 == 0) body[side] else arrowPosDelta
            val y = if (side % 2 == 0) arrowPosDelta else body[side]
            val half = arrow * 0.7f
            canvas.rotate(45f, x, y)
            canvas.drawRect(x - half, y - half, x + half, y + half, paint)
            canvas.rotate(-45f, x, y)
        }
        super.onDraw(canvas)
    }
}
