/*
 * Shared singleton supplier that returns the DefaultBuiltIns instance obtained from
 * DefaultBuiltIns.g, cast to that type; it reads ErrorModuleDescriptor.INSTANCE and
 * DefaultBuiltIns.f beforehand.
 */
package app.reflect.builtins;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;

public final class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider instance = new BuiltInsProvider();

    @Override
    public final DefaultBuiltIns invoke() {
      ErrorModuleDescriptor errorModule = ErrorModuleDescriptor.INSTANCE;
      DefaultBuiltIns.f.getClass();
      return (DefaultBuiltIns) DefaultBuiltIns.g.getValue();
    }
}
