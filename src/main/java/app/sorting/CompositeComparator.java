/*
 * A Comparator whose ordering rule is chosen by kind. The payload carries whatever that rule
 * needs: a Function2, a reference Rect, an array of key selectors or a button group. Kind 0
 * ignores the payload and ranks surfaces by container class.
 */
package app.sorting;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.camera.core.GroupFileName;
import app.frames.FrameSource;
import app.reflect.SurfaceEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComparator implements java.util.Comparator
{
    public final int kind;
    public final Object payload;

    public CompositeComparator( Object payload, int kind )
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final int compare( Object o1, Object o2 )
    {
        var kind = this.kind;
        // Named for the size case, but holds the payload for every kind.
        Object sizeComparator = this.payload;

        switch ( kind )
        {
            case 0:
            {
                // MediaCodec outputs sort last, the two listed container classes first.
                SurfaceEntry listener1;
                SurfaceEntry listener2;
                listener1 = ( SurfaceEntry ) o1;
                listener2 = ( SurfaceEntry ) o2;
                Class class1 = listener1.surface.containerClass;
                // Ranks are 0 for the two listed classes, 1 for any other class and 2 for
                // MediaCodec. For example, MediaCodec against FrameSource gives 2 - 0 = 2, so the
                // MediaCodec entry sorts after. Equal ranks compare as 0.
                int priority1 = 0;
                if ( class1 == MediaCodec.class )
                {
                    priority1 = 2;
                } else
                {
                    if ( class1 != GroupFileName.class
                                 && class1 != FrameSource.class )
                    {
                        priority1 = 1;
                    }
                }
                Class class2 = listener2.surface.containerClass;
                int priority2 = 0;
                if ( class2 == MediaCodec.class )
                {
                    priority2 = 2;
                } else
                {
                    if ( class2 != GroupFileName.class
                                 && class2 != FrameSource.class )
                    {
                        priority2 = 1;
                    }
                }
                int priorityDiff = priority1 - priority2;
                return priorityDiff;
            }

            case 1:
            {
                // The function's result is accepted as any Number and narrowed with intValue.
                return ( ( Number ) ( ( Function2 ) sizeComparator ).invoke(
                        o1, o2 ) ).intValue();
            }

            case 2:
            {
                // Closer to the rectangle's width and height sorts first.
                Rect rect = ( Rect ) sizeComparator;
                Size size1;
                Size size2;
                size1 = ( Size ) o1;
                size2 = ( Size ) o2;
                // The distance is the sum of the absolute width and height differences. With a
                // 640x480 rect, 640x360 scores 120 and 800x600 scores 280, so the result is -160
                // and 640x360 comes first.
                int diff1Width = Math.abs( size1.getWidth() - rect.width() );
                int diff1Height = Math.abs( size1.getHeight() - rect.height() );
                int diff1Total = diff1Width + diff1Height;

                int diff2Width = Math.abs( size2.getWidth() - rect.width() );
                int diff2Height = Math.abs( size2.getHeight() - rect.height() );
                int diff2Total = diff2Width + diff2Height;
                return diff1Total - diff2Total;
            }

            case 3:
            {
                // Selectors are tried in array order and the first non-zero comparison wins.
                // compareValues places null before non-null, and an empty array makes all elements
                // equal.
                for ( Function1 fn : ( Function1[] ) sizeComparator )
                {
                    int result = ComparisonsKt.compareValues(
                            ( Comparable ) fn.invoke( o1 ),
                            ( Comparable ) fn.invoke( o2 ) );
                    if ( result != 0 ) return result;
                }
                return 0;
            }

            default:
            {
                MaterialButtonToggleGroup group =
                        ( MaterialButtonToggleGroup ) sizeComparator;
                MaterialButton button1 = ( MaterialButton ) o1;
                MaterialButton button2 = ( MaterialButton ) o2;
                int groupConstant = MaterialButtonGroup.k;
                // Buttons compare by the o flag, then by pressed state (false before true in
                // both), then by child index in the group.
                int result = Boolean.valueOf( button1.o ).compareTo( Boolean.valueOf(
                        button2.o ) );
                if ( result == 0 )
                {
                    result = Boolean.valueOf( button1.isPressed() )
                                   .compareTo( Boolean.valueOf( button2.isPressed() ) );
                    if ( result == 0 )
                    {
                        result = Integer.compare( group.indexOfChild( button1 ),
                                group.indexOfChild( button2 ) );
                    }
                }
                return result;
            }
        }
    }
}
