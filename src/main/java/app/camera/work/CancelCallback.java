/*
 * A cancellation listener whose action depends on kind: kind 0 clears highlights on an editor's
 * layout, and any other kind cancels a Waiter, passing null.
 */
package app.camera.work;

import android.os.CancellationSignal;

import app.compat.util.LocationPreferences;
import app.coroutines.Waiter;
import app.links.LocationCallbackAdapter;
import app.text.CartRestaurantRepository;

public final class CancelCallback implements CancellationSignal.OnCancelListener
{
    public final int kind;
    public final Object target;

    public CancelCallback( Object target, int kind )
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel()
    {
        switch ( kind )
        {
            case 0:
            {
                LocationPreferences editorState =
                        ( LocationPreferences ) target;
                // A null target is allowed here and makes the cancel a no-op.
                if ( editorState != null )
                {
                    LocationCallbackAdapter shownState =
                            editorState.layoutState;
                    if ( shownState != null )
                    {
                        shownState.setSelectionHighlight( CartRestaurantRepository.ZERO );
                    }
                    // layoutState is read again rather than reused, so each highlight reset checks
                    // the field for null on its own; both highlights are set to the ZERO range.
                    shownState = editorState.layoutState;
                    if ( shownState != null )
                    {
                        shownState.setDeletionHighlight( CartRestaurantRepository.ZERO );
                    }
                }
                return;
            }

            default:
            {
                ( ( Waiter ) target ).cancel( null );
                return;
            }
        }
    }
}
