package com.yy.appbase.ui.widget.bubble

/** Relations: 0 centred; horizontally 1 left, 2 right; vertically 1 below, 2 above. */
class RelativePos(var horizontalRelate: Int, var verticalRelate: Int) {

    var posPolicy: BubbleStyle.ArrowPosPolicy? = null

    fun setPosPolicyEnforce(policy: BubbleStyle.ArrowPosPolicy?) {
        posPolicy = policy
    }
}
