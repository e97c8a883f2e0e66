package app.compose

import androidx.compose.animation.core.TweenSpec

/** TweenSpec under the second package name of c2 (see c2.f2_2). */
class f2_2(spec: TweenSpec<Any?>) : c2.f2_2(spec) {
    constructor(durationMillis: Int, easing: Any?, mask: Int) : this(c2.f2_2(durationMillis, easing, mask).spec)
}
