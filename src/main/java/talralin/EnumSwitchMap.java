/*
 * Switch table over CartOperationsMode, filled once when the class loads. The array has one slot
 * per constant; slot 1 is set to 1 and every other slot stays 0.
 */
package talralin;

import app.cartordertime.CartOperationsMode;

public abstract class EnumSwitchMap {
    // Lookup table used by switch statements over CartOperationsMode.
    public static final int[] $SwitchMap$app$cartordertime$CartOperationsMode;

    static {
        int[] map = new int[CartOperationsMode.values().length];
        try {
            CartOperationsMode mode = CartOperationsMode.None;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cartordertime$CartOperationsMode = map;
    }
}
