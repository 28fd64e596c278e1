/*
 * Lets code call the platform Color helpers as ColorUtils.
 */
package com.yy.base.utils

typealias ColorUtils = android.graphics.Color
