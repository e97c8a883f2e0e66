/*
 * Ordinal lookup table for switching on ComposerConstants. The slot at index 2 maps to case 1, and
 * every other slot stays 0. The catch keeps class initialization from failing if the constant is
 * missing at runtime.
 */
package app.motion;

public abstract class SwitchMapping {
    public static final int[] $SwitchMap$app$motion$ComposerConstants;

    static {
        int[] is = new int[ComposerConstants.values().length];
        try {
            ComposerConstants mode = ComposerConstants.Yes;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$motion$ComposerConstants = is;
    }
}
