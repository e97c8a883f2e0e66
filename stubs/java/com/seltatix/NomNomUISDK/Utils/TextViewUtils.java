// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import java.util.List;

/** Text on views. */
public class TextViewUtils {
    protected TextViewUtils() {
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setFormattedText(TextView view, String html) {
        setHtml(view, html);
    }

    public static void setHtml(TextView view, String html) {
        view.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void underline(TextView view, String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        view.setText(s);
    }

    public static void linkify(TextView view, String text) {
        view.setText(text);
        Linkify.addLinks(view, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    /** Makes the first occurrence of each span's text clickable, in order; the spans go with the words of text split on "|". */
    public static void setClickableSpans(TextView view, String text, List<ClickableSpan> spans) {
        String[] parts = text.split("\\|");
        StringBuilder plain = new StringBuilder();
        for (String p : parts) {
            plain.append(p);
        }
        SpannableString s = new SpannableString(plain.toString());
        int pos = 0, span = 0;
        for (int i = 0; i < parts.length; i++) {
            if (i % 2 == 1 && span < spans.size()) {
                s.setSpan(spans.get(span++), pos, pos + parts[i].length(), 0);
            }
            pos += parts[i].length();
        }
        view.setText(s);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setClickableSpan(TextView view, String text, ClickableSpan span) {
        SpannableString s = new SpannableString(text);
        s.setSpan(span, 0, s.length(), 0);
        view.setText(s);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Inserts the separator every step characters ("1234567" with "-" and 3 gives "123-456-7"). */
    public static String insertSeparator(String text, String separator, int step) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % step == 0) {
                b.append(separator);
            }
            b.append(text.charAt(i));
        }
        return b.toString();
    }

    public static void setTextWithTypefaces(TextView view, String first, Typeface firstFace, String second, Typeface secondFace) {
        SpannableStringBuilder b = new SpannableStringBuilder();
        b.append(first, new TypefaceSpan(firstFace), 0);
        b.append(second, new TypefaceSpan(secondFace), 0);
        view.setText(b);
    }

    public static void animateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200).start();
    }

    public static void styleButton(android.widget.Button button) {
        button.setAllCaps(true);
    }
}
