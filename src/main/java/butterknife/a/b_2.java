package butterknife.a;

import android.view.View;

// Bridge: butterknife.internal.Utils under its shrunk name; a is findRequiredView, b is
// findRequiredViewAsType, c is castView.
public final class b_2 {
    private b_2() {
    }

    public static View a(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
