package k2;

import androidx.compose.runtime.Composer;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * LazyListScope's item statics: b(scope, content) = item(content), c(scope, count, itemContent) = items(count,
 * itemContent); and the calls of an item's content with its scope (as a c_2), index and composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static void b(h_2 scope, Object content) {
        scope.item(content);
    }

    public static void c(h_2 scope, int count, Object itemContent) {
        scope.d(count, null, null, itemContent);
    }

    /** An item content of items(): (scope, index, composer, changed). */
    static void invokeItem(Object content, c_2 scope, int index, Composer composer) {
        ((Function4) ComposeBridge.content(content)).invoke(scope, index, composer, 0);
    }

    /** An item content of item(): (scope, composer, changed). */
    static void invokeItem(Object content, c_2 scope, Composer composer) {
        ((Function3) ComposeBridge.content(content)).invoke(scope, composer, 0);
    }
}
