package permissions

/** The permission request and callbacks under the package the older screens import. */
typealias PermissionRequest = app.permissions.PermissionRequest
typealias PermissionCallbacks = app.permissions.PermissionCallbacks
