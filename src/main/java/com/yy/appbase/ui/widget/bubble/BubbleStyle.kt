package com.yy.appbase.ui.widget.bubble

interface BubbleStyle {

    var arrowDirection: ArrowDirection

    var arrowPosDelta: Float

    fun setFillColor(color: Int)

    fun setCornerRadius(radius: Int)

    /** Sides in the order left, top, right, bottom */
    enum class ArrowDirection { Left, Up, Right, Down, None }

    enum class ArrowPosPolicy { TargetCenter, SelfCenter }
}
