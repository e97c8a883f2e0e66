/*
 * Action key sharing group index 3 with the other dispatch actions; its error subpackage and
 * toString are both "CreateDispatchCartWithAddressId".
 */
package app.account;

public final class CreateDispatchCartWithAddressIdAction extends RepositoryAction {
    public static final CreateDispatchCartWithAddressIdAction ENTRY = new CreateDispatchCartWithAddressIdAction("CreateDispatchCartWithAddressId", 3);

    public CreateDispatchCartWithAddressIdAction(String name, int index) {
        super(name, index);
    }

    /**
     * Instances never equal a CreateDispatchCartAction, because the instanceof test names this
     * exact final class.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof CreateDispatchCartWithAddressIdAction);
    }

    public int hashCode() {
        return -1403007989;
    }

    public String toString() {
        return "CreateDispatchCartWithAddressId";
    }
}
