/*
 * Action key in group 3 whose error subpackage and toString both give "CreateDispatchCart".
 */
package app.account;

public final class CreateDispatchCartAction extends RepositoryAction {
    public static final CreateDispatchCartAction ENTRY = new CreateDispatchCartAction("CreateDispatchCart", 3);

    public CreateDispatchCartAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality depends on type only, which stays consistent with the constant hashCode.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof CreateDispatchCartAction);
    }

    public int hashCode() {
        return 365329054;
    }

    public String toString() {
        return "CreateDispatchCart";
    }
}
