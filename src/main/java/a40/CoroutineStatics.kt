package a40

/*
 * The same shrunk coroutine names as app.coroutines (one bridge, app/coroutines/CoroutineStatics.kt);
 * the names here point at it so both packages resolve to the same classes.
 */

typealias k0_2 = app.coroutines.k0_2
typealias h0_2 = app.coroutines.h0_2
typealias r0_2 = app.coroutines.r0_2
