package app.productoptions

/**
 * The values of one customize sheet state as Kotlin properties, so the states written in Kotlin can
 * override them and Java readers still call getColors(), getShapes() and the rest. shapes holds the
 * sheet's scroll state and textStyles its scaffold state, whose types differ between the single and
 * the grouped sheet.
 */
abstract class ProductOptionStyleProperties {
    abstract val colors: AppBarState?
    abstract val shapes: Any?
    abstract val spacing: DoneButtonState?
    abstract val textStyle: AllergensBottomSheetState?
    abstract val textStyles: Any?
    abstract val typography: ClearModalSheetState?
}
