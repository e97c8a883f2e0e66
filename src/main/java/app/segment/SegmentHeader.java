/*
 * Computes the running bit total for a chain of segments. Each header adds its own bits to the
 * previous header's bitLength, so the last header in the chain holds the total.
 */
package app.segment;

import com.google.android.gms.common.api.internal.u_2;

public final class SegmentHeader {
    public final qrcode.EncodingMode mode;
    public final int start;
    public final int encodingValue;
    public final int count;
    public final SegmentHeader previous;
    public final int bitLength;

    public SegmentHeader(u_2 config, qrcode.EncodingMode mode, int start,
                         int encodingValue, int count, SegmentHeader previous,
                         qrcode.Version version) {
        this.mode = mode;
        this.start = start;
        // Only a BYTE segment, or the first one, keeps its own encodingValue; any other segment
        // inherits it from previous.
        if (mode == qrcode.EncodingMode.BYTE || previous == null) {
            this.encodingValue = encodingValue;
        } else {
            this.encodingValue = previous.encodingValue;
        }
        this.count = count;
        this.previous = previous;

        int bitLen = 0;
        if (previous != null) {
            bitLen = previous.bitLength;
        }
        // Because non-BYTE segments inherit previous.encodingValue, only a BYTE segment can change
        // it.
        boolean eciKindChanged = (mode == qrcode.EncodingMode.BYTE
                && previous == null && this.encodingValue != 0)
                || (previous != null && this.encodingValue != previous.encodingValue);
        if (previous == null || mode != previous.mode || eciKindChanged) {
            // Mode and count header: 4 bits plus the version's count width, paid on the first
            // segment, on a mode change or on an encoding change.
            bitLen += 4 + mode.charCountBits(version);
        }
        // Bits taken by the segment's own data, depending on the mode
        switch (mode.ordinal()) {
            case 1:
                // For example, count 2 adds 7 bits and count 3 adds 10.
                bitLen += count == 1 ? 4 :
                        count == 2 ? 7 : 10;
                break;
            case 2:
                bitLen += count != 1 ? 11 : 6;
                break;
            case 3:
            case 5:
            default:
                break;
            case 4:
                String s = ((String) config.d).substring(start, count + start);
                eci.EciTable eciTable = (eci.EciTable) config.a;
                bitLen += 8 * s.getBytes(eciTable.values[encodingValue].charset()).length;
                // 12 more bits are added when the encoding differs.
                if (eciKindChanged) bitLen += 12;
                break;
            case 6:
                bitLen += 13;
                break;
        }
        this.bitLength = bitLen;
    }
}
