package app.permissions;

import java.util.List;

/** Told which of the requested permissions were granted and which denied. */
public interface PermissionCallbacks {
    void onPermissionsGranted(List<String> perms);

    void onPermissionsDenied(List<String> perms);
}
