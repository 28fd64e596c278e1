package com.yy.base.utils

import android.graphics.Color

object ColorUtils {

    fun parseColor(color: String) = Color.parseColor(color)
}
