package app.permissions;

/** The permissions to ask for and the texts of the rationale dialog shown before asking. */
public final class PermissionRequest {
    public String[] perms = new String[0];
    public String rationale;
    public String positiveButtonText;
    public String negativeButtonText;

    public String[] getPermissions() {
        return perms;
    }

    public void setPermissions(String[] permissions) {
        this.perms = permissions;
    }
}
