/*
 * Runnable that runs one of six fixed actions on a stored target, chosen by kind when run() is
 * called. The target must be of the type that kind expects, or the cast in run() throws
 * ClassCastException. Kind 4 does the most work: if content capture is enabled, it queues a
 * disappear event for each previously seen id that is no longer current. It then sends appear
 * events, stores the current ids for the next run and flushes the queued events.
 */
package app.ui.carousel;

import android.os.Trace;
import android.view.ActionMode;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.capture.CaptureEventType;
import app.capture.ContentCaptureTracker;
import app.capture.DealsAnalyticsService;
import app.cart.CartErrorType;
import app.sets.EmptyContent;
import app.streams.CollectionState;
import app.toolbar.TextToolbarHost;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.ByteArrayInputStream;

import kotlin.Unit;

public final class SwitchTask implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {

        final int i = this.kind;

        Object obj = this.target;

        switch (i) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;

                carouselLayoutManager.t0();
                return;

            case 1:

                final TextToolbarHost toolbarHost = (TextToolbarHost) obj;

                ActionMode actionMode = toolbarHost.actionMode;

                // Does nothing when no action mode is set.
                if (actionMode != null) {

                    actionMode.finish();

                    return;
                }
                return;

            case 2:

                final ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) obj;

                CollectionState.consume(byteArrayInputStream);
                return;
            case 3:

                final CartErrorType cartErrorType = (CartErrorType) obj;

                cartErrorType.dispatch();
                return;
            case 4:

                ContentCaptureTracker tracker = (ContentCaptureTracker) obj;

                // When capture is off, the whole check is skipped, including clearing
                // checkPending.
                if (tracker.isCaptureEnabled()) {

                    Trace.beginSection("ContentCapture:changeChecker");
                    try {

                        final AndroidComposeView androidComposeView = tracker.view;

                        androidComposeView.N(true);

                        EmptyContent emptyContent = tracker.previousIds;

                        int[] elements = emptyContent.elements;
                        long[] metadata = emptyContent.metadata;
                        // Scans words 0 through metadata.length - 2 and never reads the last
                        // element; a metadata array shorter than two words skips the scan
                        // entirely.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i1 = 0;
                            // Walks the metadata words and visits every occupied slot.
                            while (true) {
                                long j = metadata[i1];

                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Gives 8 for every word before the last and 7 for the last
                                    // (i1 == length), because only then is i1 - length zero and
                                    // its complement negative; with length 3 and i1 3 this gives 8
                                    // - 1 = 7.
                                    int i2 = 8 - ((~(i1 - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {

                                        // A low byte below 128 marks an occupied slot; shifting j
                                        // right by 8 below brings the next slot's byte into place.
                                        if (((j & 255) < 128)) {
                                            // The slot index is the word index times 8 plus the
                                            // byte position, so word 2, byte 5 gives element 21.
                                            int id = elements[(i1 << 3) + i3];

                                            if (!tracker.currentIds().contains(id)) {

                                                tracker.pendingEvents.add(new DealsAnalyticsService(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                tracker.eventSignal.send(Unit.INSTANCE);
                                            }
                                        }

                                        j >>= 8;
                                    }
                                    // The shorter last word ends the scan here.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i1 == length) {
                                    break;
                                }
                                i1++;
                            }
                        }

                        // Appear events are sent only after all disappear events are queued,
                        // inside a nested trace section that the finally block closes even when an
                        // exception is thrown.
                        Trace.beginSection("ContentCapture:sendAppearEvents");

                        try {

                            tracker.sendAppearEvents(androidComposeView.getSemanticsOwner().a(), tracker.appearedIds);
                        } finally {
                            Trace.endSection();

                        }

                        // Must come after both comparisons because the disappear check above reads
                        // previousIds; the next run then compares against this run's ids.
                        tracker.updatePrevious(tracker.currentIds());

                        tracker.flushEvents();

                        tracker.checkPending = false;
                    } finally {
                        Trace.endSection();

                    }
                }
                return;

            default:

                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) obj;

                int[] attrs = SwipeRefreshLayout.V;

                swipeRefreshLayout.l();

                return;
        }
    }
}
