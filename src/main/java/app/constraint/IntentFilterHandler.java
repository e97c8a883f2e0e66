/*
 * Passes an int and parsed content unchanged to its superclass constructor, adding nothing.
 */
package app.constraint;

import app.parser.ParsedObject;

public final class IntentFilterHandler extends androidx.compose.ui.platform.b_2 {
    public IntentFilterHandler(int i, ParsedObject content) {
        super(i, content);
    }
}
