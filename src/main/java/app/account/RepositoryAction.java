/*
 * Base for the action keys: subclasses pass a name and a group index, and getErrorSubpackage
 * reports that name as the error subpackage.
 */
package app.account;

import app.core.ErrorMapper;

public abstract class RepositoryAction extends ErrorMapper {
    /**
     * Group number shared by related actions, for example 7 for the redeemable actions.
     */
    public final int index;
    public final String name;

    public RepositoryAction(String name, int index) {
        this.index = index;
        this.name = name;
    }

    @Override
    public final String getErrorSubpackage() {
        // Every branch, default included, returns name, so the index never changes the result; for
        // example, LoadRedeemablesAction with index 7 yields "LoadRedeemables".
        switch (this.index) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            case 5:
                return this.name;
            case 6:
                return this.name;
            case 7:
                return this.name;
            case 8:
                return this.name;
            case 9:
                return this.name;
            default:
                return this.name;
        }
    }
}
