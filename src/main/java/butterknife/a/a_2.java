package butterknife.a;

import android.view.View;

// Bridge: butterknife.internal.DebouncingOnClickListener under its shrunk name; a is doClick.
public abstract class a_2 extends butterknife.internal.DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
