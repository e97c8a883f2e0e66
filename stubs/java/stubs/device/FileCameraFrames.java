// Plain stand-in for the camera's frames (no camera device runs under Robolectric), written for this project: the frames are decoded from image files named by a setting.
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * What the camera would see, from the setting {@code device.camera.frames}: an image file (PNG, JPEG, anything
 * BitmapFactory decodes), or a folder whose image files are the frames in name order. Each file is decoded and
 * handed over as CameraX hands an image analyzer a frame: an ImageProxy of format YUV_420_888 (full-size Y plane,
 * quarter-size U and V planes, BT.601 as camera sensors give it), upright (rotation 0), backed by a media Image.
 * {@link #deliver} gives them, one after another, to the analyzer that the app set on its ImageAnalysis, on the
 * executor it set with it. Without the setting the camera sees nothing.
 */
public final class FileCameraFrames {

    /** The setting that names the frames' file or folder. */
    public static final String SETTING = "device.camera.frames";

    private FileCameraFrames() {
    }

    /** The frames' files, in order; empty when the setting is unset. */
    public static List<File> files() {
        String value = System.getProperty(SETTING);
        List<File> files = new ArrayList<>();
        if (value == null || value.isBlank()) return files;
        File named = new File(value);
        if (named.isDirectory()) {
            File[] inside = named.listFiles(File::isFile);
            if (inside != null) {
                Arrays.sort(inside);
                files.addAll(Arrays.asList(inside));
            }
        } else if (named.isFile()) {
            files.add(named);
        } else {
            throw new IllegalArgumentException(SETTING + " names no file or folder: " + value);
        }
        return files;
    }

    /**
     * Hands each frame of the setting's files to {@code analyzer} on {@code executor}, in order. Returns the
     * frames handed over; the analyzer closes each, as it must a camera frame.
     */
    public static List<Frame> deliver(Executor executor, ImageAnalysis.Analyzer analyzer) {
        List<Frame> frames = new ArrayList<>();
        for (File file : files()) {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (picture == null) throw new IllegalArgumentException("not an image: " + file);
            Frame frame = new Frame(picture, SystemClock.elapsedRealtimeNanos());
            frames.add(frame);
            executor.execute(() -> analyzer.analyze(frame));
        }
        return frames;
    }

    /** One camera frame: the picture in YUV_420_888 (even width and height: a last odd row or column is dropped). */
    public static final class Frame implements ImageProxy {
        private final Bitmap picture;
        private final int width;
        private final int height;
        private final long timestamp;
        private final Image.Plane[] planes;
        private Rect cropRect;
        private boolean closed;

        Frame(Bitmap picture, long timestamp) {
            this.picture = picture;
            this.width = picture.getWidth() & ~1;
            this.height = picture.getHeight() & ~1;
            this.timestamp = timestamp;
            this.cropRect = new Rect(0, 0, width, height);
            int[] argb = new int[width * height];
            picture.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            byte[] u = new byte[width * height / 4];
            byte[] v = new byte[width * height / 4];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = argb[row * width + col];
                    int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                    y[row * width + col] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if ((row & 1) == 0 && (col & 1) == 0) {
                        int i = (row / 2) * (width / 2) + col / 2;
                        u[i] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[i] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
            planes = new Image.Plane[] {plane(y, width), plane(u, width / 2), plane(v, width / 2)};
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }

        private static Image.Plane plane(byte[] bytes, int rowStride) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes).rewind();
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        private final Image image = new Image() {
            @Override public int getFormat() { return 35; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { Frame.this.close(); }
        };

        /** True once the analyzer has closed the frame. */
        public boolean isClosed() {
            return closed;
        }

        @Override public void close() { closed = true; }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return 35; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            ImageProxy.PlaneProxy[] proxies = new ImageProxy.PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane p = planes[i];
                proxies[i] = new ImageProxy.PlaneProxy() {
                    @Override public int getRowStride() { return p.getRowStride(); }
                    @Override public int getPixelStride() { return p.getPixelStride(); }
                    @Override public ByteBuffer getBuffer() { return p.getBuffer(); }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return timestamp; }
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder exifBuilder) { }
            };
        }

        @Override public Image getImage() { return image; }

        /** The frame's picture (CameraX converts YUV natively; the decoded file is that picture). */
        @Override
        public Bitmap toBitmap() {
            return Bitmap.createBitmap(picture, 0, 0, width, height);
        }
    }
}
