package app.auth3

/** ApiResult (a payload with the mapped errors) under the name the store and dispatch clients build it by. */
typealias AuthResult<T> = ApiResult<T>
