/*
 * Function1 that converts its argument to an int index, reads that element of the captured list
 * and returns null. The id picks a switch branch, but every branch, the default included, does the
 * same conversion and lookup, so the outcome is the same for every id: null, or the exception a
 * bad argument or index raises.
 */
package app.callbacks2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Reads the item at the given index; the item itself is not returned. */
public final class ListItemGetter implements Function1 {
    /**
     * Branch selector for invoke; 0 through 8 and any other value all lead to the same lookup.
     */
    public final int id;
    public final List items;

    public ListItemGetter(List items, int id) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.id) {
            case 0:
                {
                    // The argument must be a Number: a non-Number throws ClassCastException and
                    // null throws NullPointerException. A Double of 2.9 truncates to index 2.
                    int intValue = ((Number) index).intValue();
                    // List.get throws IndexOutOfBoundsException for an index below 0 or at or past
                    // size, such as index 3 on a three-element list.
                    this.items.get(intValue);
                    break;
                }
            case 1:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 2:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 3:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 4:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 5:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 6:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 7:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            case 8:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
            default:
                {
                    int intValue = ((Number) index).intValue();
                    this.items.get(intValue);
                    break;
                }
        }
        // Reached only when the lookup did not throw.
        return null;
    }
}
