package c2;

import androidx.compose.animation.core.Easing;

/** Easing under its shrunk name (the type decompiled Java declares an easing with). */
public interface t_2 extends Easing {
}
