package t4;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function2;

/** A node setter (node, value): the library's setter, given the library value behind a shrunk-name wrapper. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 implements Function2, ComposeBridge.Wrapper {
    private final Function2 setter;

    public f_2(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, ComposeBridge.unwrap(value));
    }

    @Override
    public Object real() {
        return setter;
    }
}
