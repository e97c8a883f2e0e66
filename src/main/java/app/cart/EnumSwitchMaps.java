/*
 * Builds two lookup tables once, in the static initializer, that turn an enum constant's ordinal
 * into a small case number: one for StageType and one for ModeType. Each slot is written in its
 * own try block that catches only NoSuchFieldError, so a write that fails leaves that slot at the
 * array default of 0.
 */
package app.cart;

import app.enums.StageTypeCompanion;
import app.modes.ModeTypeCompanion;
import app.state.ModeType;
import app.state.StageType;

// Maps enum ordinals to switch case labels.
public abstract class EnumSwitchMaps {
    /**
     * Indexed by StageType ordinal. Ordinals 0, 1 and 2 map to 1, 2 and 3, but ordinal 4 maps to 4
     * and ordinal 3 maps to 5.
     */
    public static final int[] $SwitchMap$app$state$StageType;
    public static final int[] $SwitchMap$app$state$ModeType;

    static {
        // Sized from StageType.values(), yet index 4 is written below and only NoSuchFieldError is
        // caught, so StageType needs at least five constants for this class to initialize.
        int[] stageMap = new int[StageType.values().length];
        try {
            StageTypeCompanion companion = StageType.Companion;
            stageMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            StageTypeCompanion companion = StageType.Companion;
            stageMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            StageTypeCompanion companion = StageType.Companion;
            stageMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            StageTypeCompanion companion = StageType.Companion;
            stageMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            StageTypeCompanion companion = StageType.Companion;
            stageMap[3] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$state$StageType = stageMap;
        // ModeType table: ordinals 0, 1 and 2 map to 1, 2 and 3, and any later ordinal keeps 0.
        int[] modeMap = new int[ModeType.values().length];
        try {
            ModeTypeCompanion companion = ModeType.Companion;
            modeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ModeTypeCompanion companion = ModeType.Companion;
            modeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ModeTypeCompanion companion = ModeType.Companion;
            modeMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$state$ModeType = modeMap;
    }
}
