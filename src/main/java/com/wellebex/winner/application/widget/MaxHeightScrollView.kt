/*
 * ScrollView whose measured height can be capped by a dimension read from its styleable
 * attributes. The constructor stores the cap once, and onMeasure shrinks the parent's height spec
 * to it before the usual ScrollView measurement.
 */
package com.wellebex.winner.application.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import com.wellebex.winner.R

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ScrollView(context, attrs, defStyle) {

    private var maxHeight = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // Index 0 of the styleable; when the attribute is absent the result is -1, which means no
        // cap.
        maxHeight = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()
        setMaxHeight(maxHeight)
    }

    private fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    /**
     * Example: a 300px cap turns AT_MOST 800 into AT_MOST 300 and EXACTLY 800 into EXACTLY 300,
     * and leaves 200 as it is. A cap of -1, or a spec size of 0, leaves the spec unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val heightValue = View.MeasureSpec.getSize(heightMeasureSpec)
            if (maxHeight < heightValue) {
                val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
