package app.compose2;

import androidx.compose.material3.SheetState;

// Pair of a bottom sheet state and the object that goes with it.
public final class SheetStatePair {
    /**
     * Both references are fixed at construction, and neither is checked for null.
     */
    public final SheetState sheetState;
    public final SingleFlightRunner drawerState;

    public SheetStatePair(SheetState sheetState, SingleFlightRunner drawerState) {
        this.sheetState = sheetState;
        this.drawerState = drawerState;
    }
}
