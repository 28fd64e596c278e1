/*
 * Title-bar icon view that inflates its icon layout into itself on construction and lets callers
 * swap the shown image.
 */
package com.yy.appbase.ui.widget.bar

import android.content.Context
import android.util.AttributeSet
import com.yy.appbase.R
import com.yy.base.memoryrecycle.views.YYImageView
import com.yy.base.memoryrecycle.views.YYRelativeLayout

/**
 * 标题栏icon控件
 */
class TitleBarIcon : YYRelativeLayout {

    var barIconId = -1

    fun setImageResource(resId: Int) {
        // Looks the image view up on each call, which works because every constructor inflates the
        // layout first.
        findViewById<YYImageView>(R.id.img_icon).setImageResource(resId)
    }

    constructor(cxt: Context) : this(cxt, null, 0)
    constructor(cxt: Context, attr: AttributeSet) : this(cxt, attr, 0)
    constructor(cxt: Context, attr: AttributeSet? = null, defStyle: Int = 0) : super(cxt, attr, defStyle) {
        inflate(cxt, R.layout.layout_simple_title_bar_icon, this)
    }

}
