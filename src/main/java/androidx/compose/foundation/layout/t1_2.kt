package androidx.compose.foundation.layout

/** PaddingValues. */
interface t1_2 : PaddingValues
