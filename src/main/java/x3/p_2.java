package x3;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.autofill.ContentType_androidKt;

/** Compose's autofill ContentType under its shrunk name (decompiled Java declares fields of this type). */
public interface p_2 extends ContentType {
    /** The Android autofill hints a content type stands for (the library's contentHints). */
    static String[] hints(ContentType contentType) {
        return ContentType_androidKt.getContentHints(contentType);
    }
}
