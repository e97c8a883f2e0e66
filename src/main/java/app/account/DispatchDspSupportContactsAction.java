/*
 * Action key in group 3; getErrorSubpackage yields the constructor name
 * "GetDispatchDspSupportContacts", but toString drops the "Get" prefix and returns
 * "DispatchDspSupportContacts".
 */
package app.account;

public final class DispatchDspSupportContactsAction extends RepositoryAction {
    public static final DispatchDspSupportContactsAction ENTRY = new DispatchDspSupportContactsAction("GetDispatchDspSupportContacts", 3);

    public DispatchDspSupportContactsAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is compared, so every instance equals ENTRY regardless of its fields.
        if (!(obj instanceof DispatchDspSupportContactsAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1074666461;
    }

    public final String toString() {
        return "DispatchDspSupportContacts";
    }
}
