package i50

import okhttp3.ResponseBody

/** Retrofit's Response under its shrunk name. */
typealias s0_2<T> = retrofit2.Response<T>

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
