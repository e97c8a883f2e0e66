/*
 * A semantics node for an editable text field. It publishes the field's text, selection, content
 * type, state flags and actions to the semantics tree. A static helper pushes a whole new text
 * into a layout's value-change path. Actions are small kind-tagged callbacks holding this session;
 * AutofillAction reads the session's public fields only when invoked, so those fields must be
 * current when an action fires, not just when applySemantics runs.
 */
package app.camera.work;

import app.autofill.AutofillDataType;
import app.autofill.AutofillTextValue;
import app.autofill.ContentTypes;
import app.collections.CollectionUtils;
import app.compat.util.LocationPreferences;
import app.compose.bridge.CodeCardContent;
import app.compose.bridge.EmptyContent;
import app.compose.bridge.SemanticsKeys;
import app.compose.bridge.SemanticsModifiers;
import app.compose.bridge.SemanticsScope;
import app.convert.AutofillValues;
import app.focus.CancellableTask;
import app.links.DealsDetailContent;
import app.links.LocationCallbackAdapter;
import app.node.NodeBase;
import app.node.SemanticsProvider;
import app.text.CartRestaurantRepository;
import app.text.TextRangeFactory;
import app.textinput.ClearTextEdit;
import app.textinput.DisplayText;
import app.textinput.ImeActionValue;
import app.textinput.ImeOptions;
import app.textinput.InputSession;
import app.textinput.InsertTextEdit;
import app.textinput.SelectionState;
import app.textinput.TextEdit;
import app.textinput.TextFieldValue;

import java.util.List;

import kotlin.Unit;

public final class EditorSession extends NodeBase implements SemanticsProvider
{
    public LocationCallbackAdapter layoutState;
    public DisplayText client;

    public CancellableTask inputHelper;

    public TextFieldValue textState;

    public boolean singleLine;

    public ImeOptions imeAction;

    public LocationPreferences inputState;

    public boolean readOnly;

    public boolean focused;

    public SelectionState selectionState;

    /**
     * These three fixed answers make the node keep its descendants, merge their semantics in, and
     * invalidate automatically.
     */
    @Override
    public final boolean clearsDescendants()
    {
        return false;
    }

    @Override
    public final boolean mergesDescendants()
    {
        return true;
    }

    @Override
    public final boolean autoInvalidates()
    {
        return true;
    }

    public static void notifyTextChanged(
            LocationCallbackAdapter uiHost,
            String fullText,
            boolean isInteracting,
            boolean includeComposing )
    {
        // Does nothing unless includeComposing is true and isInteracting is false.
        if ( !isInteracting && includeComposing )
        {
            InputSession inputClient = uiHost.inputSession;
            DealsDetailContent textWatcher = uiHost.onValueChange;
            // With an active input session, the session's state is updated first with the
            // processed value, and then onValueChange receives that same value.
            if ( inputClient != null )
            {
                // Replace the whole content with the new text through the active input session.
                List editChain = CollectionUtils.listOf(
                        new TextEdit[]{new ClearTextEdit(), new InsertTextEdit(
                                fullText, 1 )} );
                TextFieldValue ve = uiHost.editProcessor.apply( editChain );
                inputClient.updateState( null, ve );
                textWatcher.invoke( ve );
                return;
            }
            // Without a session, the value is built directly with a collapsed selection at the end
            // of the text; for example, "abc" gives the range 3..3.
            int length = fullText.length();
            TextFieldValue composingState =
                    new TextFieldValue(
                            fullText, TextRangeFactory.create(
                            length, length ), 4 );
            textWatcher.invoke( composingState );
        }
    }

    public final void applySemantics(
            SemanticsScope builder )
    {
        EditorSession session = this;
        builder.set( SemanticsKeys.EDITABLE_TEXT, session.textState.annotatedString );
        builder.set( SemanticsKeys.DISPLAY_TEXT, session.client.text );
        // The packed selection long is wrapped so it can be stored as a semantics value.
        builder.set( SemanticsKeys.TEXT_SELECTION_RANGE, new CartRestaurantRepository( session.textState.selection ) );
        builder.set( SemanticsKeys.CONTENT_DATA_TYPE, AutofillDataType.TEXT );
        // The content value is set only when AutofillValues.fromText returns non-null.
        AutofillTextValue composingAction = AutofillValues.fromText( session.textState.annotatedString );
        if ( composingAction != null )
        {
            builder.set( SemanticsKeys.CONTENT_VALUE, composingAction );
        }
        SemanticsCallback getTextActions = new SemanticsCallback(
                session, 0 );
        builder.set( EmptyContent.GET_TEXT,
                new CodeCardContent( null, getTextActions ) );
        ImeOptions itfImeOptions = session.imeAction;
        // This local holds keyboardType. Codes 6, 7 or 8, and 4 match the email, password and
        // phone input types chosen in EditorInfoBuilder.
        int imeAction = itfImeOptions.keyboardType;
        if ( imeAction == 6 )
        {
            SemanticsModifiers.setContentType( builder, ContentTypes.EMAIL_ADDRESS );
        } else if ( imeAction == 7 || imeAction == 8 )
        {
            SemanticsModifiers.setContentType( builder, ContentTypes.PASSWORD );
        } else if ( imeAction == 4 )
        {
            SemanticsModifiers.setContentType( builder, ContentTypes.PHONE_NUMBER );
        }
        // DISABLED is set when readOnly is false, and FOCUSED when focused is true; both carry
        // Unit as their value.
        if ( !session.readOnly )
        {
            builder.set( SemanticsKeys.DISABLED, Unit.INSTANCE );
        }
        if ( session.focused )
        {
            builder.set( SemanticsKeys.FOCUSED, Unit.INSTANCE );
        }
        boolean editable;
        // The editable condition is readOnly true with singleLine false. It gates the
        // selection-rect and autofill handlers, select-all and undo.
        if ( session.readOnly && !session.singleLine )
        {
            editable = true;
        } else
        {
            editable = false;
        }
        builder.set( SemanticsKeys.EDITABLE, editable );

        SemanticsCallback listener =
                new SemanticsCallback( session, 1 );

        SemanticsModifiers.addAction( builder, listener );
        if ( editable )
        {
            SemanticsCallback getSelectionRect = new SemanticsCallback(
                    session, 2 );
            builder.set( EmptyContent.GET_SELECTION_RECT,
                    new CodeCardContent( null, getSelectionRect ) );
            SemanticsCallback onAutofill = new SemanticsCallback(
                    session, builder );
            builder.set( EmptyContent.AUTOFILL,
                    new CodeCardContent( null, onAutofill ) );
        }

        ComposeLambda2 setAction = new ComposeLambda2( session, 0 );
        builder.set( EmptyContent.SET_ACTION,
                new CodeCardContent( null, setAction ) );
        // The IME action code is published as a value, and PERFORM_IME_ACTION runs AutofillAction
        // kind 6, which forwards that same code when invoked.
        int imeOptionsInternal = session.imeAction.imeAction;
        AutofillAction autofillOnFocusGained = new AutofillAction(
                session, 6 );
        builder.set( SemanticsKeys.IME_ACTION, new ImeActionValue( imeOptionsInternal ) );
        builder.set( EmptyContent.PERFORM_IME_ACTION,
                new CodeCardContent( null, autofillOnFocusGained ) );
        AutofillAction requestFocusForOwner = new AutofillAction( session, 7 );
        builder.set( EmptyContent.REQUEST_FOCUS, new CodeCardContent( null, requestFocusForOwner ) );
        AutofillAction cutAction = new AutofillAction( session, 1 );
        builder.set( EmptyContent.CUT, new CodeCardContent( null, cutAction ) );
        // Paste is offered only when the selection is not collapsed and focused is false, and
        // select-all also needs the editable condition. Cut is registered above with no condition.
        if ( !CartRestaurantRepository.isCollapsed( session.textState.selection ) && !session.focused )
        {
            AutofillAction pasteAction = new AutofillAction(
                    session, 2 );
            builder.set( EmptyContent.PASTE,
                    new CodeCardContent( null, pasteAction ) );
            if ( session.readOnly && !session.singleLine )
            {
                AutofillAction selectAllAction = new AutofillAction(
                        session, 3 );
                builder.set( EmptyContent.SELECT_ALL,
                        new CodeCardContent( null, selectAllAction ) );
            }
        }
        if ( session.readOnly && !session.singleLine )
        {
            AutofillAction undoAction = new AutofillAction(
                    session, 5 );
            builder.set( EmptyContent.UNDO,
                    new CodeCardContent( null, undoAction ) );
        }
    }
}
