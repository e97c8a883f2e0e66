/*
 * Converts a text-field value into an Android ExtractedText snapshot for an input method. It also
 * wraps a View in b_2 through a_2.g, on API 26 or later only.
 */
package app.ui.deals;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import cl.a_2;
import cl.b_2;
import d5.t0;
import j5.z_2;
import u30.k_2;

public abstract class AutofillUtils {
    public static final ExtractedText toExtractedText(z_2 textFieldValue) {
        final ExtractedText extractedText = new ExtractedText();
        extractedText.text = textFieldValue.a.b;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = textFieldValue.a.b.length();
        // Offsets from 0 to the text length, with partialStartOffset set to -1, mark the snapshot
        // as the full text rather than a changed slice.
        extractedText.partialStartOffset = -1;
        extractedText.selectionStart = t0.f(textFieldValue.b);
        extractedText.selectionEnd = t0.e(textFieldValue.b);
        // Value 1 is ExtractedText.FLAG_SINGLE_LINE, and it is set only when k_2.v returns false
        // for the text and '\n'.
        extractedText.flags = !k_2.v(textFieldValue.a.b, '\n') ? 1 : 0;
        return extractedText;
    }

    public static b_2 toAutofillWrapper(final View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new b_2(a_2.g(view));
        }
        // Below API 26 the result is null, so every caller must check for it.
        return null;
    }
}
