package g3;

import java.lang.reflect.Method;

/** Reads a Dp or Color token of a material3 token object (its getter has a mangled name that Java source cannot call). */
final class TokenValues {
    private TokenValues() {
    }

    static float dp(Object tokens, String property) {
        return (Float) read(tokens, property);
    }

    /** A color token as its packed value. */
    static long color(Object tokens, String property) {
        return (Long) read(tokens, property);
    }

    private static Object read(Object tokens, String property) {
        String prefix = "get" + property + "-";
        for (Method method : tokens.getClass().getMethods()) {
            if (method.getName().startsWith(prefix) && method.getParameterCount() == 0) {
                try {
                    return method.invoke(tokens);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(property, e);
                }
            }
        }
        throw new IllegalStateException(property);
    }
}
