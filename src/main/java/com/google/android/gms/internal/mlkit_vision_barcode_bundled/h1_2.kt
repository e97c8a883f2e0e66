package com.google.android.gms.internal.mlkit_vision_barcode_bundled

/** The outlined toString step of the generated JSON adapters, placed under this name: the text, built at its known length. */
object h1_2 {
    @JvmStatic
    fun f(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
