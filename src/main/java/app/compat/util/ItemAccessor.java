/*
 * Answers boundary lookups for LoadedDealsState in two variants, chosen by an integer: START is
 * variant 0 and END is variant 1. It also exposes four RadarTaskCallback constants built with the
 * arguments 20 to 23. Each lookup reads the LayoutOutput held in the holder's e field and returns
 * a packed text range around the given offset.
 */
package app.compat.util;

import app.radar.RadarTaskCallback;
import text.LayoutOutput;
import text.TextRangeFactory;
import textfield.WordBoundaries;

public final class ItemAccessor implements LoadedDealsState {
    public final int variant;
    public static final ItemAccessor START = new ItemAccessor(0);

    public static final RadarTaskCallback ROW_ORDER = new RadarTaskCallback(20);
    public static final ItemAccessor END = new ItemAccessor(1);

    public static final RadarTaskCallback ROW_REVERSE = new RadarTaskCallback(22);

    public static final RadarTaskCallback COLUMN_REVERSE = new RadarTaskCallback(23);

    public static final RadarTaskCallback COLUMN_ORDER = new RadarTaskCallback(21);

    public ItemAccessor(int i) {
        this.variant = i;
    }

    @Override
    public long boundaryAt(int i, androidx.datastore.preferences.protobuf.l_2 holder) {
        // Variant 0 computes the word start and end directly from the raw string. Any other
        // variant, END included, asks the layout for its own word boundary at that offset.
        switch (this.variant) {
            case 0: {
                String text = ((LayoutOutput) holder.e).input.content.raw;
                return TextRangeFactory.of(WordBoundaries.start(text, i), WordBoundaries.end(text, i));
            }
            default:
                return ((LayoutOutput) holder.e).wordBoundary(i);
        }
    }
}
