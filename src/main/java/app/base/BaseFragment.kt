package app.base

import androidx.annotation.LayoutRes

/** The app's fragment base (base.BaseFragment) under the name these fragments and Java bases import. */
abstract class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    base.BaseFragment(contentLayoutId)
