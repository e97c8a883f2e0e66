package i50

import okhttp3.ResponseBody

/** Response.raw(). */
val <T> retrofit2.Response<T>.a: okhttp3.Response
    get() = raw()

/** Response.body(). */
val <T> retrofit2.Response<T>.b: T?
    get() = body()

/** Response.errorBody(). */
val <T> retrofit2.Response<T>.c: ResponseBody?
    get() = errorBody()

/** OkHttp's Response.isSuccessful. */
val okhttp3.Response.q: Boolean
    get() = isSuccessful
