/*
 * Inflates a loading layout into this FrameLayout, wraps the layout's Lottie animation view in a
 * LottieViewHolder, and keeps a list of three raw animation resources next to it.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import animation.LottieViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.selnonex.dairyqueen.production.R

class LoadingView(context: Context) : FrameLayout(context, null, 0) {

    val binding: LottieViewHolder
    val animations: List<Int>

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated root becomes a child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.view_loading, this, false)
        addView(view)
        val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loadingAnimation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loadingAnimation)
            )
        binding = LottieViewHolder(loadingAnimation)
        animations = listOf(R.raw.loader_blizzard, R.raw.loader_burger, R.raw.loader_dilly)
    }
}
