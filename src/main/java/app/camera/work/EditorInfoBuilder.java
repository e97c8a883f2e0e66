/*
 * Builds the Android EditorInfo and input connection for a text field when the platform asks for
 * one. The current TextFieldValue and ImeOptions are read at call time; callers may replace them
 * through the public fields. They are translated into imeOptions, inputType, hint locales, initial
 * selection, surrounding text and stylus handwriting settings. Each call then creates a fresh
 * EditorInputConnection over the current value, layout, editor and overlay state, and records it
 * weakly in sessionRefs.
 */
package app.camera.work;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.platform.j3_2;

import app.camera.capture.CallableAdapter;
import app.compat.util.LocationPreferences;
import app.editor.EditorInfoHelper;
import app.features.DipsEntry;
import app.links.LocationCallbackAdapter;
import app.tagged.DelegatingCallback;
import app.text.CartRestaurantRepository;
import app.textinput.ImeOptions;
import app.textinput.TextFieldValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

public final class EditorInfoBuilder
{
    public final AnalyticsTracker sessionHost;
    public final EditProfileFormState inputConnectionHelper;
    public final View view;
    /**
     * Grows by one weak entry per createInputConnection call; an entry clears once its connection
     * is no longer strongly referenced.
     */
    public final ArrayList< WeakReference > sessionRefs;
    public final Object lazyHolder;

    public Rect lastBounds;

    public j3_2 overlayState;

    public LocationPreferences editorState;

    public LocationCallbackAdapter layoutState;

    public Function1 onImeActionCallback;

    public Function1 onKeyEventCallback;

    public TextFieldValue textFieldValue;

    public ImeOptions imeOptions;

    public EditorInfoBuilder(
            View view, DealsAnalyticsService eventService, AnalyticsTracker sessionHost )
    {
        this.view = view;
        this.sessionHost = sessionHost;
        this.onImeActionCallback = new CallbackDispatcher( 1 );
        this.onKeyEventCallback = new CallbackDispatcher( 2 );
        this.textFieldValue = new TextFieldValue(
                "", CartRestaurantRepository.ZERO, 4 );
        this.imeOptions = ImeOptions.DEFAULT;
        this.sessionRefs = new ArrayList<>();
        // Created on first access with LazyThreadSafetyMode.NONE, so that first access is not
        // guarded against concurrent threads.
        this.lazyHolder = LazyKt.lazy(
                LazyThreadSafetyMode.NONE, new CallableAdapter(this,3) );
        this.inputConnectionHelper = new EditProfileFormState(
                eventService,
                sessionHost );
    }

    public final EditorInputConnection createInputConnection( EditorInfo editorInfo )
    {
        int internalImeOptions;
        TextFieldValue value = this.textFieldValue;
        String text = value.annotatedString.text;
        long selection = value.selection;
        ImeOptions options = this.imeOptions;
        boolean singleLine = options.singleLine;
        int keyboardType = options.keyboardType;
        int imeAction = options.imeAction;
        // Maps the field's IME action code to an Android EditorInfo action. Code 1 gives
        // IME_ACTION_DONE (6) for single-line fields and IME_ACTION_UNSPECIFIED (0) otherwise.
        // Code 0 gives NONE (1), 2 GO, 3 SEARCH, 4 SEND, 5 PREVIOUS (7), 6 NEXT (5) and 7 DONE
        // (6); any other code throws.
        if ( imeAction == 1 )
        {
            internalImeOptions = !singleLine ? 0 : 6;
        } else if ( imeAction == 0 )
        {
            internalImeOptions = 1;
        } else if ( imeAction == 2 )
        {
            internalImeOptions = 2;
        } else if ( imeAction == 6 )
        {
            internalImeOptions = 5;
        } else if ( imeAction == 5 )
        {
            internalImeOptions = 7;
        } else if ( imeAction == 3 )
        {
            internalImeOptions = 3;
        } else if ( imeAction == 4 )
        {
            internalImeOptions = 4;
        } else
        {
            if ( imeAction != 7 )
            {
                throw new IllegalStateException( "invalid ImeAction" );
            }
            internalImeOptions = 6;
        }
        editorInfo.imeOptions = internalImeOptions;
        // EditorInfo.hintLocales exists only from API 24, so older devices skip the hint locales.
        if ( Build.VERSION.SDK_INT >= 24 )
        {
            Api24Impl.setHintLocales( editorInfo, options.hintLocales );
        }
        // Keyboard types map to Android input types. Types 1 and 2 stay TYPE_CLASS_TEXT (1), and 2
        // also adds IME_FLAG_FORCE_ASCII to imeOptions. The rest are 3 number (2), 4 phone (3), 5
        // URI text (17), 6 email text (33), 7 text password (129), 8 number password (18) and 9
        // decimal number (8194); other values throw.
        int inputType = 1;
        if ( keyboardType != 1 )
        {
            if ( keyboardType != 2 )
            {
                if ( keyboardType == 3 )
                {
                    inputType = 2;
                } else if ( keyboardType == 4 )
                {
                    inputType = 3;
                } else if ( keyboardType == 5 )
                {
                    inputType = 17;
                } else if ( keyboardType == 6 )
                {
                    inputType = 33;
                } else if ( keyboardType == 7 )
                {
                    inputType = 129;
                } else if ( keyboardType == 8 )
                {
                    inputType = 18;
                } else if ( keyboardType == 9 )
                {
                    inputType = 8194;
                } else
                {
                    throw new IllegalStateException( "Invalid Keyboard Type" );
                }
            } else
            {
                editorInfo.imeOptions |= 0x80000000;
            }
        }
        editorInfo.inputType = inputType;
        // Only bit 0 of the input type is tested, and it is set for 1, 3, 17, 33 and 129. For
        // example, a field with singleLine false and type 33 becomes 33 | 131072
        // (TYPE_TEXT_FLAG_MULTI_LINE) = 131105, and IME action code 1 also adds
        // IME_FLAG_NO_ENTER_ACTION.
        if ( !singleLine && ( inputType & 1 ) == 1 )
        {
            int multiLineType = inputType | 131072;
            editorInfo.inputType = multiLineType;
            if ( options.imeAction == 1 )
            {
                editorInfo.imeOptions = 0x40000000 | editorInfo.imeOptions;
            }
        }
        // Capitalization 1, 2 and 3 add TYPE_TEXT_FLAG_CAP_CHARACTERS, CAP_WORDS and
        // CAP_SENTENCES, and autoCorrect adds TYPE_TEXT_FLAG_AUTO_CORRECT, all under the same
        // bit-0 test.
        if ( ( editorInfo.inputType & 1 ) == 1 )
        {
            ImeOptions currentOptions = this.imeOptions;
            int capitalization = currentOptions.capitalization;
            if ( capitalization == 1 )
            {
                editorInfo.inputType = 4096 | editorInfo.inputType;
            } else if ( capitalization == 2 )
            {
                editorInfo.inputType = 8192 | editorInfo.inputType;
            } else if ( capitalization == 3 )
            {
                editorInfo.inputType = 16384 | editorInfo.inputType;
            }
            editorInfo.inputType = ( currentOptions.autoCorrect ? 32768 : 0 )
                    | editorInfo.inputType;
        }
        int defaultRange = CartRestaurantRepository.DEFAULT;
        // Selection is packed as start in the high 32 bits and end in the low 32 bits.
        editorInfo.initialSelStart = ( int ) ( selection >> 32 );
        editorInfo.initialSelEnd = ( int ) ( selection & 0xffffffffL );
        EditorInfoHelper.setInitialSurroundingText( editorInfo, text );
        // 33554432 is IME_FLAG_NO_FULLSCREEN, OR-ed in after the last plain assignment to
        // imeOptions so it is kept.
        editorInfo.imeOptions |= 33554432;
        boolean stylusHandwritingEnabled = DipsEntry.enabled;
        // Stylus handwriting is on only when DipsEntry.enabled is set and the keyboard type is not
        // 7 or 8, the two password types above; the gesture lists are registered only in that
        // case.
        if ( !stylusHandwritingEnabled || keyboardType == 7 || keyboardType == 8 )
        {
            EditorInfoHelper.setStylusHandwritingEnabled( editorInfo, false );
        } else
        {
            EditorInfoHelper.setStylusHandwritingEnabled( editorInfo, true );

            HandwritingGestures.setSupportedGestures( editorInfo );
        }
        ViewFactory defaults = ComposeDefaults.defaults;
        TextFieldValue currentValue = this.textFieldValue;

        // Holds the autoCorrect option, which is passed as the connection's third argument.
        boolean multiLine = this.imeOptions.autoCorrect;
        DelegatingCallback eventDispatcher = new DelegatingCallback( this, 2 );
        LocationCallbackAdapter layout = this.layoutState;
        LocationPreferences editor = this.editorState;
        j3_2 overlay = this.overlayState;

        EditorInputConnection editorInputConnection = new EditorInputConnection(
                currentValue, eventDispatcher, multiLine, layout, editor,
                overlay );
        // Kept only weakly, so sessionRefs does not keep an abandoned connection alive.
        WeakReference weakRef = new WeakReference(editorInputConnection);
        this.sessionRefs.add( weakRef );
        return editorInputConnection;
    }
}
