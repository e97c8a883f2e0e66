/*
 * Orders sizes by pixel area, ascending by default or descending when the flag is set. Areas are
 * multiplied as longs so that large dimensions cannot overflow int. Signum keeps the result within
 * -1 to 1, so negating it for descending order is always exact.
 */
package app.util6;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public final boolean descending;

    public SizeAreaComparator(boolean z11) {
        this.descending = z11;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        int signum = Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
        if (!this.descending) {
            return signum;
        }
        return signum * -1;
    }
}
