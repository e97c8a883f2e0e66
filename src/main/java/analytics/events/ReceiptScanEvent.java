/*
 * Describes the analytics event for the receipt-scan step of the receipt redemption funnel. The
 * integer kind picks both the event name and the parameter bundle, so the two switch statements
 * must stay in step.
 */
package analytics.events;

import android.os.Bundle;

import app.camera2.StringFormatter;

import app.ui2.AnalyticsEvent;

public final class ReceiptScanEvent extends AnalyticsEvent {
    /**
     * Kind 0 is the camera scan screen view and kind 1 is the manual barcode submission. Any other
     * value falls to the "Manual Entry" screen view.
     */
    public final int kind;

    public ReceiptScanEvent(int i) {
        this.kind = i;
    }

    @Override // app.ui2.AnalyticsEvent
    public final String getName() {
        // Only kind 1 gets its own event name. Kinds 0 and 2 both report as "screen_view", and the
        // params below tell them apart.
        switch (this.kind) {
            case 1:
                return "enter_barcode";
            default:
                return "screen_view";
        }
    }

    @Override // app.ui2.AnalyticsEvent
    public final Bundle getParams() {
        switch (this.kind) {
            case 0:
                Bundle scanBundle = StringFormatter.bundleOf("screen_name", "Scan Receipt", "funnel", "receipt redemption");
                scanBundle.putString("funnel_step", "2 - view camera");
                scanBundle.putString("method", "scan barcode");
                return scanBundle;
            case 1:
                Bundle barcodeBundle = StringFormatter.bundleOf("funnel", "receipt redemption", "funnel_step", "2 - submit barcode");
                barcodeBundle.putString("method", "enter barcode manually");
                return barcodeBundle;
            // For example, kind 2 yields a bundle holding only screen_name "Manual Entry", with no
            // funnel or method keys.
            default:
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Manual Entry");
                return bundle;
        }
    }
}
