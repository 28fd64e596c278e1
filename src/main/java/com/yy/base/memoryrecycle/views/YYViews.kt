/*
 * Aliases the platform RelativeLayout and ImageView under the YY names.
 */
package com.yy.base.memoryrecycle.views

typealias YYRelativeLayout = android.widget.RelativeLayout
typealias YYImageView = android.widget.ImageView
