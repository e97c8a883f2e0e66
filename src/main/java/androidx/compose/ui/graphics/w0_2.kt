package androidx.compose.ui.graphics

/** Shape under its second shrunk name: every r0_2 (the app's shapes and the library shapes it holds) is one. */
interface w0_2 : Shape
