/*
 * Converts whole dp to pixels, returned as a Float.
 */
package com.yy.appbase.extensions

import com.yy.base.utils.ResolutionUtils

fun dp2Px(dp: Int) = ResolutionUtils.dip2Px(dp.toFloat()).toFloat()
