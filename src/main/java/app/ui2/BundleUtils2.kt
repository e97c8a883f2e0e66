/*
 * Writes values into Android Bundles under caller-given or fixed keys, and renders the bytes of an
 * x_2 as a string with backslash escapes.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2

import java.util.ArrayList

/**
 * A null string keeps the key present, so containsKey reports true while the value reads back as
 * null.
 */
fun putNull(bundle: Bundle, key: String) {
    bundle.putString(key, null)
}

fun putDeepLinkIntent(intent: Intent, outState: Bundle) {
    outState.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
}

fun putBundle(outState: Bundle, key: String, value: Bundle) {
    outState.putBundle(key, value)
}

fun putString(key: String, value: String, out: Bundle) {
    out.putString(key, value)
}

fun putStringArray(outState: Bundle, key: String, value: Array<String?>) {
    outState.putStringArray(key, value)
}

fun putStringArrayList(outState: Bundle, key: String?, value: List<String?>) {
    // Bundle stores only an ArrayList, so any other list is copied first, while an ArrayList is
    // passed as is.
    outState.putStringArrayList(key, if (value is ArrayList<String?>) value else ArrayList(value))
}

fun escapeBytes(input: x_2): String {
    val builder = StringBuilder(input.h())
    // Reads bytes by index from 0 up to input.h(); backslash, quotes and the named control
    // characters get two-character escapes.
    for (i in 0 until input.h()) {
        val b = input.c(i)
        when (b) {
            '\\'.code.toByte() -> builder.append("\\\\")
            '\''.code.toByte() -> builder.append("\\\'")
            '"'.code.toByte() -> builder.append("\\\"")
            '\u0007'.code.toByte() -> builder.append("\\a")
            '\b'.code.toByte() -> builder.append("\\b")
            '\u000C'.code.toByte() -> builder.append("\\f")
            '\n'.code.toByte() -> builder.append("\\n")
            '\r'.code.toByte() -> builder.append("\\r")
            '\t'.code.toByte() -> builder.append("\\t")
            '\u000B'.code.toByte() -> builder.append("\\v")
            else -> if (b >= 0x20 && b <= 0x7e) {
                builder.append(b.toInt().toChar())
            } else {
                // Other bytes are written as three-digit octal escapes.
                builder.append('\\')
                // Every negative byte lands in this branch, so the top digit is masked to two
                // bits; byte -1 gives the digits 3, 7, 7 and is written as \377.
                builder.append((b.toInt().ushr(6) and 0x3).plus('0'.code).toChar())
                builder.append((b.toInt().ushr(3) and 0x7).plus('0'.code).toChar())
                builder.append((b.toInt() and 0x7).plus('0'.code).toChar())
            }
        }
    }
    return builder.toString()
}
