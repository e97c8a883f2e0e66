/*
 * Supplies the one receiver passed to disposable effects and adapts their h0_2 results to the
 * runtime's DisposableEffectResult.
 */
package h3;

/** DisposableEffectScope: the receiver of a disposable effect. */
public final class i0_2 {
    public static final i0_2 a = new i0_2();

    private i0_2() {
    }

    /**
     * The value is cast up front, so a non-h0_2 result throws ClassCastException here; dispose()
     * then just forwards to a().
     */
    static androidx.compose.runtime.DisposableEffectResult result(Object value) {
        final h0_2 result = (h0_2) value;
        return new androidx.compose.runtime.DisposableEffectResult() {
            @Override
            public void dispose() {
                result.a();
            }
        };
    }
}
