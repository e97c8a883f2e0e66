/*
 * Declares the one flag for dispatch address enhancements: its key string, a default of
 * FeatureFlagMode.Off, and a CallbackDispatcher that refers to
 * FeatureFlagMode.Companion.fromString as the parser argument. Equality depends only on type, so
 * any two instances are equal and share one fixed hash code. toString gives a readable name.
 */
package app.experiment;

import app.coroutines.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

public final class DispatchAddressFlag extends ExperimentFlag {
    public static final DispatchAddressFlag INSTANCE = new DispatchAddressFlag("android-use-dispatch-address-enhancements", FeatureFlagMode.Off, new CallbackDispatcher(1, FeatureFlagMode.Companion, FeatureFlagMode.Companion.class, "fromString", "fromString(Ljava/lang/String;)Lcom/selnonex/dairyqueen/common/analytics/experiment/FeatureFlagMode;", 0, 12));

    public DispatchAddressFlag(String key, ExperimentFlagValue defaultValue, Function1 parser) {
        super(key, defaultValue, parser);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        // No fields of this class are compared, so any DispatchAddressFlag passes.
        if (!(params instanceof DispatchAddressFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1162775349;
    }

    @Override
    public final String toString() {
        return "UseDispatchAddressEnhancements";
    }
}
