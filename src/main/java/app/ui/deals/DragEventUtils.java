package app.ui.deals;

import android.content.Context;
import android.view.DragEvent;

import app.credentials.stub.StubClient;
import app.dragdrop.DragEventHolder;
import app.multi.Preconditions;
import app.options.ClientOptions;

public abstract class DragEventUtils {
    // Packs the raw float bits of x (high half) and y (low half) into one long.
    public static final long packDragPosition(DragEventHolder holder) {
        DragEvent dragEvent = (DragEvent) holder.dragEvent;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        // The mask stops a negative y's sign bits from spilling into the high half. For example, x
        // = 1.0f puts 0x3F800000 in the high half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * A null context is rejected before building. Each call makes a new client with fresh default
     * options.
     */
    public static StubClient createImageLoader(Context context) {
        Preconditions.checkNotNull(context);
        ClientOptions options = new ClientOptions();
        return new StubClient(context, options);
    }
}
