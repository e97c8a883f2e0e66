/*
 * Declares the upsells flag. Its key string defaults to FeatureFlagMode.Off, and its
 * CallbackDispatcher refers to FeatureFlagMode.Companion.fromString as the parser argument.
 * Equality checks only the type, so all instances are equal with one constant hash code, and
 * toString returns UseUpsellModal.
 */
package app.experiment;

import app.coroutines.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

public final class UpsellsFlag extends ExperimentFlag {
    public static final UpsellsFlag INSTANCE = new UpsellsFlag("upsells_enabled", FeatureFlagMode.Off, new CallbackDispatcher(1, FeatureFlagMode.Companion, FeatureFlagMode.Companion.class, "fromString", "fromString(Ljava/lang/String;)Lcom/selnonex/dairyqueen/common/analytics/experiment/FeatureFlagMode;", 0, 13));

    public UpsellsFlag(String key, ExperimentFlagValue defaultValue, Function1 parser) {
        super(key, defaultValue, parser);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        // No fields are compared, only the type.
        if (!(params instanceof UpsellsFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1853495018;
    }

    @Override
    public final String toString() {
        return "UseUpsellModal";
    }
}
