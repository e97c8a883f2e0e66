/*
 * A Function0 whose behaviour is picked by kind, so one class stands in for several editor actions
 * bound to an EditorSession. EditorSession's semantics setup creates it with kinds 1, 2, 3, 5, 6
 * and 7. Kinds 0 and 4 return Unit; every other kind returns Boolean.TRUE, whether or not the
 * action changed anything.
 */
package app.camera.work;

import androidx.compose.ui.platform.x2_2;
import androidx.compose.ui.platform.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compat.util.LocationPreferences;
import app.links.LocationCallbackAdapter;
import app.links.DealsDetailContent;
import app.focus.CancellableTask;
import app.node.NodeUtils;

public final class AutofillAction implements Function0
{
    public final int kind;

    public final EditorSession owner;

    public AutofillAction( EditorSession owner, int kind )
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        int kind = this.kind;
        EditorSession editor = this.owner;
        switch ( kind )
        {
            case 0:
            case 4:
            {
                // Kinds 0 and 4 share this path: the session's owner, found through
                // NodeUtils.requireOwner, is asked to start autofill.
                NodeUtils.requireOwner( editor ).requestAutofill$ui();
                return Unit.INSTANCE;
            }

            case 1:
            {
                editor.inputState.cut( true );
                return Boolean.TRUE;
            }

            case 2:
            {
                editor.inputState.paste( true );
                return Boolean.TRUE;
            }

            case 3:
            {
                editor.inputState.selectAll();
                return Boolean.TRUE;
            }

            case 5:
            {
                LocationPreferences editorState = editor.inputState;
                editorState.undo();
                return Boolean.TRUE;
            }

            case 6:
            {
                DealsDetailContent uiListener = editor.layoutState.actionHandler;
                // The IME action code from the session's ImeOptions is forwarded to the keyboard
                // actions reached through the layout's action handler.
                int adapterPosition = editor.imeAction.imeAction;
                uiListener.host.keyboardActions.performAction( adapterPosition );
                Unit invalidUnit = Unit.INSTANCE;
                return Boolean.TRUE;
            }

            default:
            {
                LocationCallbackAdapter editorState = editor.layoutState;
                CancellableTask jobWrapper = editor.inputHelper;
                boolean isFocused = editor.singleLine;
                // The default kind is 7, which EditorSession binds to REQUEST_FOCUS. Without
                // focus, focus is requested through the input helper. With focus and singleLine
                // false, the keyboard controller, when present, is cast to v1_2 and has b()
                // invoked.
                if ( !editorState.hasFocus() )
                {
                    CancellableTask.request( jobWrapper );
                } else
                {
                    if ( !isFocused )
                    {
                        x2_2 uiHost = editorState.keyboardController;
                        if ( uiHost != null )
                        {
                            v1_2 composeView = ( v1_2 ) uiHost;
                            composeView.b();
                        }
                    }
                }
                return Boolean.TRUE;
            }
        }
    }
}
