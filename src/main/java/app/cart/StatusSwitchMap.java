/*
 * Holds one table, built when the class initializes, that maps a StageType ordinal to a case
 * number: ordinals 0, 1 and 2 become 1, 2 and 3, ordinal 4 becomes 4 and ordinal 3 becomes 5. A
 * slot whose write hits NoSuchFieldError stays 0, and so does every slot past index 4.
 */
package app.cart;

import app.enums.StageTypeCompanion;
import app.state.StageType;

// Maps enum ordinals to switch case labels.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$state$StageType;

    static {
        // Index 4 is written below, so StageType must have at least five constants; an index out
        // of range would not be caught by the NoSuchFieldError handlers.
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
    }
}
