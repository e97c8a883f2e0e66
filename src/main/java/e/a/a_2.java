package e.a;

import timber.log.Timber;

/**
 * Timber (timber.log.Timber) under the name the shrinker gave it: a = plant or debug line, b = error,
 * d = warning; a_3 is Timber.Tree with its log method under the shrunk name a.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(Throwable t) {
        Timber.e(t);
    }

    public static void b(String message) {
        Timber.e(message);
    }

    public static void d(String message) {
        Timber.w(message);
    }

    public abstract static class a_3 extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            a(priority, tag, message, t);
        }

        protected abstract void a(int priority, String tag, String message, Throwable t);
    }
}
