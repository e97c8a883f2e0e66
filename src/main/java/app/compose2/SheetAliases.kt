package app.compose2

/**
 * SheetState: the bottom sheet state that source-level code remembers (rememberModalBottomSheetState) and hands on
 * under this name. Kotlin only: the Java files that name it (SheetStatePair, ContentLambda, ContentLambda2,
 * SheetVisibilityCallback) must name androidx.compose.material3.SheetState.
 */
typealias BottomSheetConfig = androidx.compose.material3.SheetState
