/*
 * A stateless Function0 shared through INSTANCE. Each invoke wraps the constant w_2.b in a new w_2
 * object, so every call allocates an object carrying the same long.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

public final class DefaultColorProvider implements Function0 {
    public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

    @Override
    public final Object invoke() {
        long colorVal = androidx.compose.ui.graphics.w_2.b;
        return new androidx.compose.ui.graphics.w_2(colorVal);
    }
}
