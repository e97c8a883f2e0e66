package runtime;

import androidx.compose.runtime.Composer;

import h3.ComposeBridge;
import kotlin.NoWhenBranchMatchedException;

/**
 * The groups the Compose compiler outlines in a when over a resource or a branch: a replace group around
 * stringResource(id), and an empty replace group before a when that matched no branch throws. The last argument is
 * the isNode flag of the group's end (always false: these groups hold no node).
 */
public final class ComposerOutlines {
    private ComposerOutlines() {
    }

    /** startReplaceGroup(key); stringResource(id); endReplaceGroup() */
    public static String stringInGroup(Object composer, int key, int id, Object resourceComposer, boolean isNode) {
        Composer c = ComposeBridge.real(composer);
        c.startReplaceGroup(key);
        String text = app.ui.deals.u8_2.g(id, resourceComposer);
        c.endReplaceGroup();
        return text;
    }

    /** startReplaceGroup(key); endReplaceGroup(); the exception the caller throws. */
    public static NoWhenBranchMatchedException unmatchedBranch(int key, Object composer, boolean isNode) {
        Composer c = ComposeBridge.real(composer);
        c.startReplaceGroup(key);
        c.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
