package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear Layout Manager that resizes items according to the given an aspect ratio
 */
class FixedRatioLinearLayoutManager constructor(
    context: Context?,
    @RecyclerView.Orientation orientationType:Int = RecyclerView.VERTICAL,
    private var aspectRatio:Float = .9f) :
    LinearLayoutManager(context, orientationType, false) {

    /**
     * Manipulate the layout params of individual items
     * through the aspect ratio
     */
    private fun applyAspectRatio(lp: RecyclerView.LayoutParams){
        // Only the main-axis size is set: width for horizontal, height for vertical, while the
        // cross axis keeps its default. For example, a 1000px-wide horizontal list with ratio 0.9
        // gives 900px items.
        if (orientation==HORIZONTAL){
            lp.width = (width * aspectRatio).toInt()
        } else if (orientation==VERTICAL){
            lp.height = (height * aspectRatio).toInt()
        }
    }

    /**
     * Calls 'applyAspectRatio' these methods
     * to change the default item lp's generated
     */
    override fun generateLayoutParams(
        context: Context, attrs: AttributeSet
    ): RecyclerView.LayoutParams {
        // All three generateLayoutParams paths apply the ratio, so items get it whether their
        // params come from XML, from the defaults, or from existing LayoutParams.
        return super.generateLayoutParams(context, attrs).also { applyAspectRatio(it) }
    }
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().also { applyAspectRatio(it) }
    }
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).also { applyAspectRatio(it) }
    }
}
