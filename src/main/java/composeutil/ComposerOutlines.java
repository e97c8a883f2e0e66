/*
 * Static pass-throughs to runtime.ComposerOutlines: each method hands its arguments on in the same
 * order and returns that class's result unchanged.
 */
package composeutil;

import kotlin.NoWhenBranchMatchedException;

/** The compiler's outlined groups under this package's name (see runtime.ComposerOutlines). */
public final class ComposerOutlines {
    private ComposerOutlines() {
    }

    public static String stringInGroup(Object composer, int key, int id, Object resourceComposer, boolean isNode) {
        return runtime.ComposerOutlines.stringInGroup(composer, key, id, resourceComposer, isNode);
    }

    /**
     * The exception comes back as the method's result; a caller that wants it raised must throw it
     * itself.
     */
    public static NoWhenBranchMatchedException unmatchedBranch(int key, Object composer, boolean isNode) {
        return runtime.ComposerOutlines.unmatchedBranch(key, composer, isNode);
    }

}
