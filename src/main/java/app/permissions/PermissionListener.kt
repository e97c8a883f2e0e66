package app.permissions

/** The permission result receiver under the name the dashboard's permission helper uses. */
typealias PermissionListener = PermissionCallbacks
