/*
 * Fills a static lookup table from OrderStatusStep ordinals to consecutive labels during class
 * initialization, and builds a second, local table for OrderStage the same way.
 */
package app.checkout2;

import app.orderstate.OrderStage;
import app.orderstatus.OrderStatusStep;

public abstract class KEnumOrdinalMapping {
    public static final int[] $SwitchMap$app$orderstatus$OrderStatusStep;

    // Maps enum ordinals to switch case labels
    static {
        // Ordinals 0, 1, 2, 4, 5 and 6 map to 1, 2, 3, 4, 5 and 6, while ordinal 3 maps to 7, so
        // label 7 stands for ordinal 3. The enum needs at least seven constants, and ordinals past
        // 6 stay 0.
        int[] mapping = new int[OrderStatusStep.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusStep.Companion;
            mapping[3] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$orderstatus$OrderStatusStep = mapping;
        // OrderStage ordinal 0 maps to 1, ordinal 2 to 2 and ordinal 1 to 3, so this enum needs at
        // least three constants.
        int[] stageMapping = new int[OrderStage.values().length];
        try {
            stageMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStage.Companion;
            stageMapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStage.Companion;
            stageMapping[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
