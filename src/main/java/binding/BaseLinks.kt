package binding

import androidx.viewbinding.ViewBinding

/** A screen's view binding as the shrinker merged it into another class (DelegatingCallback kind 24). */
interface BaseLinks : ViewBinding
