package kz;

/**
 * R8 outline of a value class's toString step: appends a field's value, the next field's label, that field's value
 * and the label after it (x).
 */
public final class j5_2 {
    private j5_2() {
    }

    public static void x(Object value, String nextLabel, String labelAfter, StringBuilder builder, Object nextValue) {
        builder.append(value);
        builder.append(nextLabel);
        builder.append(nextValue);
        builder.append(labelAfter);
    }
}
