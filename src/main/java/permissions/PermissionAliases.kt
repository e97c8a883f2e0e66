package permissions

/** The permission request and callbacks under the package the older screens import. */
typealias PermissionRequest = app.permissions.PermissionRequest
typealias PermissionCallbacks = app.permissions.PermissionCallbacks

/** The permission request under the name the map screen's permission callback builds it by. */
typealias RequestPermissionArgs = app.permissions.PermissionRequest
