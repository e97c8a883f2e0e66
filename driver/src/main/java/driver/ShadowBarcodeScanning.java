// Plain stand-in for ML Kit's barcode detector (the Play services module it loads is not on a Robolectric device), written for this project: the program's BarcodeScanning.getClient() gets the ZXing-backed scanner of stubs.device.
package driver;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.device.ZxingBarcodeScanner;

/**
 * ML Kit's BarcodeScanning with the device's detector in place: every client the program asks for (the graph's
 * BarcodeImageAnalyzer takes one) reads the barcodes of the images it is given with ZXing (all formats, whatever
 * the options name). Needs com.google.mlkit.vision.barcode among the instrumented packages.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient() {
        return new ZxingBarcodeScanner();
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner();
    }
}
