/*
 * Converts dp to pixels by system density, rounding non-negative values half up.
 */
package com.yy.base.utils

import android.content.res.Resources

object ResolutionUtils {

    fun dip2Px(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
