/*
 * Static helpers for stylus handwriting on Android. One reports to a CursorAnchorInfo builder the
 * bounds of the text lines that fall inside a visible rectangle. The other declares which
 * handwriting gestures an EditorInfo accepts and which of them support previews.
 */
package app.camera.work;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import app.collections.CollectionUtils;
import app.geometry.CachedValue;
import app.text.LineLayout;
import app.text.SessionRegistry;

import kotlin.ranges.RangesKt;

public abstract class HandwritingGestures
{
    public static final void addVisibleLines(
            CursorAnchorInfo.Builder builder, SessionRegistry layoutResult, CachedValue rect )
    {
        if ( !rect.isEmpty() )
        {
            LineLayout textLayoutHelper = layoutResult.lineLayout;
            int contentLength = textLayoutHelper.lineCount - 1;
            if ( contentLength < 0 )
            {
                contentLength = 0;
            }

            int topLine = RangesKt.coerceIn(
                    textLayoutHelper.getLineForVertical( rect.top ), 0, contentLength );
            int bottomLine = RangesKt.coerceIn(
                    textLayoutHelper.getLineForVertical( rect.bottom ), 0, contentLength );
            if ( topLine <= bottomLine )
            {
                while ( true )
                {
                    // Each line from topLine to bottomLine inclusive is added once, in order.
                    // Horizontal extents come from the layout result and vertical ones from the
                    // line layout.
                    float left = layoutResult.getLineLeft( topLine );
                    float top = textLayoutHelper.getLineTop( topLine );
                    float right = layoutResult.getLineRight( topLine );
                    float bottom = textLayoutHelper.getLineBottom( topLine );
                    builder.addVisibleLineBounds( left, top, right, bottom );
                    if ( topLine == bottomLine )
                    {
                        break;
                    }
                    ++topLine;
                }
            }
        }
    }

    public static void setSupportedGestures(
            EditorInfo receiver )
    {
        // Seven gesture classes are declared supported, and only the four select and delete ones
        // are also listed, through c_2.g0, for previews.
        receiver.setSupportedHandwritingGestures(
                CollectionUtils.listOf(
                        new Class[]{ SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class,
                                DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class,
                                RemoveSpaceGesture.class } ) );
        receiver.setSupportedHandwritingGesturePreviews(
                kotlin.collections.c_2.g0( new Class[]{ SelectGesture.class, DeleteGesture.class,
                        SelectRangeGesture.class, DeleteRangeGesture.class } ) );
    }
}
