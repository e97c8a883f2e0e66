/*
 * A CollectionState built from parsed content, adding no behaviour of its own.
 */
package app.constraint;

import app.parser.ParsedObject;

public final class ConstraintLayoutRoot extends CollectionState {
    public ConstraintLayoutRoot(ParsedObject content) {
        super(content);
    }
}
