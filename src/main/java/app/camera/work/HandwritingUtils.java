/*
 * Thin wrappers over Android stylus APIs: one starts handwriting on a view, the other sets a
 * CursorAnchorInfo builder's editor bounds.
 */
package app.camera.work;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;

import app.geometry.CachedValue;

public abstract class HandwritingUtils
{

    public static void startStylusHandwriting(
            InputMethodManager receiver, View view )
    {
        receiver.startStylusHandwriting( view );
    }

    public static final void setEditorBounds(
            CursorAnchorInfo.Builder builder, CachedValue input )
    {
        // The same CachedValue, passed through d0_2.y, is used for both the editor bounds and the
        // handwriting bounds.
        builder.setEditorBoundsInfo( new EditorBoundsInfo.Builder().setEditorBounds(
                androidx.compose.ui.graphics.d0_2.y( input ) ).setHandwritingBounds(
                androidx.compose.ui.graphics.d0_2.y( input ) ).build() );
    }
}
