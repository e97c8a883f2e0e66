/*
 * Holds two mutable maps that stay null until a caller assigns them.
 */
package app.constraint;

import java.util.HashMap;

public final class ReferenceMap {
    public HashMap keyToRef;
    public HashMap keyToHelper;
}
