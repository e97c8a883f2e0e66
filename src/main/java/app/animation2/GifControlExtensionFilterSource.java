/*
 * Wraps an upstream source with a lookahead buffer so frame delays can be patched in flight. read
 * fills the buffer through ensureAvailable, copies bytes through each marker into the sink,
 * patches a qualifying delay, and loops until no marker remains, then drains the rest.
 */
package app.animation2;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

/**
 * A source that rewrites GIF "Graphic Control Extension" blocks whose frame delay
 * is below 2, replacing that delay with 10.
 */
public final class GifControlExtensionFilterSource extends ForwardingSource {

    public static final ByteString GRAPHIC_CONTROL_MARKER;

    static {
        GRAPHIC_CONTROL_MARKER = ByteString.Companion.decodeHex("0021F904");
    }

    public final Buffer buffer = new Buffer();

    public GifControlExtensionFilterSource (BufferedSource source) {
        super(source);
    }

    @Override
    public final long read(Buffer sink, long byteCount) {

        this.ensureAvailable(byteCount);
        Buffer buffer = this.buffer;
        // An empty buffer after the fill attempt means upstream is exhausted, but a zero-byte
        // request still returns 0.
        if (buffer.b != 0) {

            long totalRead = 0;
            while (true) {

                // Check for marker
                long index = -1L;
                ByteString Source = GRAPHIC_CONTROL_MARKER;
                // index starts at -1, so the first scan begins at 0; after a failed full match, it
                // resumes one byte later.
                do {
                    index = this.buffer.indexOf(
                            Source.a[0], index + 1, Long.MAX_VALUE
                    );
                    if (index == -1L) {
                        break;
                    }
                } while (!this.ensureAvailable(Source.a.length) || !buffer.rangeEquals(index, Source));

                if (index == -1) {
                    // If the marker is not found, read the remaining available bytes.
                    if (totalRead < byteCount) {
                        long read = buffer.read(sink, byteCount - totalRead);
                        if (read < 0) read = 0;
                        totalRead += read;
                    }
                    return totalRead == 0 ? -1 : totalRead;
                }

                // Copy GraphicControlExtension block header
                {
                    // Sends the prefix plus the four marker bytes, so the buffer now begins at the
                    // block's fields.
                    long read = buffer.read(sink, index + 4);
                    if (read < 0) read = 0;
                    totalRead += read;
                }

                // Replace a frame delay below 2 with 10
                if (this.ensureAvailable(5) && buffer.getByte(4) == 0) {
                    // The delay is little-endian in bytes 1 and 2 and is checked only when byte 4
                    // is 0: bytes 01 00 give 1, so the packed byte is copied and 0A 00 is written;
                    // bytes 02 00 give 2 and are left in place.
                    if ((((buffer.getByte(2) & 0xFF) << 8) | (buffer.getByte(1) & 0xFF)) < 2) {
                        sink.writeByte(buffer.getByte(0));
                        sink.writeByte(0x0A);
                        sink.writeByte(0x00);
                        buffer.skip(3);
                    }
                }
            }

        } else {
            return byteCount == 0 ? 0 : -1;
        }
    }

    /**
     * Tops the buffer up to byteCount bytes in total, looping over short upstream reads; false
     * means upstream ended first.
     */
    public final boolean ensureAvailable(long byteCount) {
        Buffer buffer = this.buffer;
        long bufferSize = buffer.b;
        if (bufferSize >= byteCount) {
            return true;
        } else {
            long remaining = byteCount - bufferSize;
            while (remaining > 0) {
                long read = super.read(buffer, remaining);
                if (read == -1L) {
                    return false;
                }
                remaining -= read;
            }
            return true;
        }
    }
}
