package androidx.compose.foundation.layout

/** RowScope. */
interface e2_2 : RowScope
