/*
 * Base for result states that derive their status from which concrete state they are, not from a
 * stored field.
 */
package app.support;

import kotlin.NoWhenBranchMatchedException;

public abstract class ResultState
{
    public final ComposerConstants status() {
        final boolean equals = this.equals(Composer.INSTANCE);
        ComposerConstants composerConstants;
        if (equals) {
            composerConstants = ComposerConstants.Error;
        }
        else {
            // A state that is neither equal to Composer.INSTANCE nor a DealsDetailViewState throws
            // NoWhenBranchMatchedException, so any new subclass needs its own branch here.
            if (!(this instanceof DealsDetailViewState)) {
                throw new NoWhenBranchMatchedException();
            }
            composerConstants = ComposerConstants.Success;
        }
        return composerConstants;
    }

    /** The same outcome, read by Kotlin callers as the property status. */
    public final ComposerConstants getStatus() {
        return status();
    }
}
