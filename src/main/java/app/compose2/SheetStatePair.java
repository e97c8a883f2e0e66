package app.compose2;

// Pair of a bottom sheet state and the object that goes with it.
public final class SheetStatePair {
    /**
     * Both references are fixed at construction, and neither is checked for null.
     */
    public final BottomSheetConfig sheetState;
    public final SingleFlightRunner drawerState;

    public SheetStatePair(BottomSheetConfig sheetState, SingleFlightRunner drawerState) {
        this.sheetState = sheetState;
        this.drawerState = drawerState;
    }
}
