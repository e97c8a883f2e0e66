package r4

/** ContentScale: the library's own interface. */
typealias b1_2 = androidx.compose.ui.layout.ContentScale
