/*
 * Describes one segment of the text held in data.third, giving its byte size and a printable
 * label.
 */
package app.segment;

import app.links.MultiRoleHolder;

import com.google.android.gms.common.api.internal.u_2;

public final class SegmentPreview {
    public final MultiRoleHolder data;
    public final qrcode.EncodingMode mode;
    public final int start;
    public final int index;
    public final int length;

    public SegmentPreview(MultiRoleHolder data, qrcode.EncodingMode mode, int start, int index, int length) {
        this.data = data;
        this.mode = mode;
        this.start = start;
        this.index = index;
        this.length = length;
    }

    /**
     * BYTE segments are encoded in the charset at index; every other mode just returns length.
     */
    public int byteLength() {
        if (mode == qrcode.EncodingMode.BYTE) {
            u_2 config = (u_2) data.third;
            eci.EciTable table = (eci.EciTable) config.a;
            String text = (String) config.d;
            return text.substring(start, start + length)
                    .getBytes(table.values[index].charset())
                    .length;
        } else {
            return length;
        }
    }

    @Override
    public String toString() {
        u_2 config = (u_2) data.third;
        StringBuilder sb = new StringBuilder();
        sb.append(mode).append('(');
        if (mode == qrcode.EncodingMode.ECI) {
            sb.append(((eci.EciTable) config.a).values[index].charset().displayName());
        } else {
            String seg = ((String) config.d).substring(start, start + length);
            StringBuilder visible = new StringBuilder();
            for (int i = 0; i < seg.length(); i++) {
                if (seg.charAt(i) < ' ' || seg.charAt(i) > '~') {
                    visible.append('.');
                } else {
                    visible.append(seg.charAt(i));
                }
            }
            sb.append(visible);
        }
        sb.append(')');
        return sb.toString();
    }
}
