package app.compose2;

/**
 * material3 composables under this name, in the form decompiled callers call them (the arguments, the composer, the
 * changed flags, the default mask): iconButton/ComposeContent = IconButton(onClick, modifier, enabled, colors,
 * interactionSource, content), snackbarHost/SnackbarHost = SnackbarHost(hostState, modifier, snackbar) (see e3.r_2).
 */
public final class ComposeContentKt {
    private ComposeContentKt() {
    }

    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Object composer, int changed, int mask) {
        e3.r_2.l(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void ComposeContent(Object onClick, Object modifier, boolean enabled, Object colors,
            Object interactionSource, Object content, Object composer, int changed, int mask) {
        e3.r_2.l(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void snackbarHost(Object hostState, Object modifier, Object snackbar, Object composer, int changed, int mask) {
        e3.r_2.t(hostState, modifier, snackbar, composer, changed, mask);
    }

    public static void SnackbarHost(Object hostState, Object modifier, Object snackbar, Object composer, int changed, int mask) {
        e3.r_2.t(hostState, modifier, snackbar, composer, changed, mask);
    }
}
