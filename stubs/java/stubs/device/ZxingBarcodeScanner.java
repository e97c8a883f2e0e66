// Plain stand-in for ML Kit's barcode detector (its native detector does not load under Robolectric), written for this project: the served ZXing reader decodes the image's own pixels.
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * ML Kit's BarcodeScanner, answering as ML Kit does (a task with the barcodes found, empty when none), with the
 * barcodes read from the image's pixels by ZXing: the luminance of a YUV_420_888 or NV21 image's Y plane, or of
 * a bitmap's pixels. One barcode an image at most (ZXing's single reader); its format, raw value and corners as
 * ZXing reports them.
 */
public final class ZxingBarcodeScanner implements BarcodeScanner {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZxingBarcodeScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        LuminanceSource source;
        if (image.getFormat() == InputImage.IMAGE_FORMAT_BITMAP) {
            source = fromBitmap(image.getBitmapInternal());
        } else if (image.getMediaImage() != null) {
            Image media = image.getMediaImage();
            Image.Plane luma = media.getPlanes()[0];
            source = fromLuma(luma.getBuffer(), luma.getRowStride(), luma.getPixelStride(), media.getWidth(), media.getHeight());
        } else {
            source = fromLuma(image.getByteBuffer(), image.getWidth(), 1, image.getWidth(), image.getHeight());
        }
        // The task is already complete on return, unlike ML Kit, whose detection finishes later
        // off the caller's thread. At most one barcode comes back, where ML Kit gives each barcode
        // in the image, and the image's rotation is ignored.
        return Tasks.forResult(read(source));
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        // rotationDegrees is ignored here, unlike ML Kit, which turns the image upright before
        // detecting.
        return Tasks.forResult(read(fromBitmap(bitmap)));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        Image.Plane luma = image.getPlanes()[0];
        return Tasks.forResult(read(fromLuma(luma.getBuffer(), luma.getRowStride(), luma.getPixelStride(), image.getWidth(), image.getHeight())));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix coordinatesMatrix) {
        // The matrix is ignored, unlike ML Kit, which maps the result coordinates through it.
        return process(image, rotationDegrees);
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return Tasks.forResult(read(fromLuma(buffer, width, 1, width, height)));
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        // Every MlImage fails here, unlike ML Kit, which scans it.
        return Tasks.forException(new UnsupportedOperationException("MlImage input: the app passes InputImage"));
    }

    @Override
    public int getDetectorType() {
        return Detector.TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    /**
     * The empty body releases nothing, unlike ML Kit's close, which frees the detector.
     */
    @Override
    public void close() {
    }

    private static LuminanceSource fromBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    private static LuminanceSource fromLuma(ByteBuffer buffer, int rowStride, int pixelStride, int width, int height) {
        byte[] luma = new byte[width * height];
        ByteBuffer plane = buffer.duplicate();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                luma[row * width + col] = plane.get(row * rowStride + col * pixelStride);
            }
        }
        return new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false);
    }

    private List<Barcode> read(LuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return Collections.singletonList(new Barcode(new Found(result)));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        } finally {
            reader.reset();
        }
    }

    /** ML Kit's format constant for ZXing's format (FORMAT_UNKNOWN for those ML Kit does not name). */
    private static int format(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    /** One barcode as ZXing read it; only plain text values (no structured contents). */
    private static final class Found implements BarcodeSource {
        private final Result result;
        private final Point[] corners;

        Found(Result result) {
            this.result = result;
            ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
            corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            }
        }

        @Override public int getFormat() { return format(result.getBarcodeFormat()); }
        /**
         * This is always TYPE_TEXT, with every parsed getter null, unlike ML Kit, which types URL,
         * Wi-Fi, contact and other barcodes and fills their fields.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }

        @Override
        public Rect getBoundingBox() {
            if (corners.length == 0) return null;
            Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point p : corners) box.union(p.x, p.y);
            return box;
        }

        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return result.getText(); }
        @Override public String getRawValue() { return result.getText(); }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes() != null ? result.getRawBytes() : result.getText().getBytes(StandardCharsets.ISO_8859_1);
        }

        @Override public Point[] getCornerPoints() { return corners; }
    }
}
