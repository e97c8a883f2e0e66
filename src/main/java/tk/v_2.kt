package tk

import com.google.android.gms.common.internal.Preconditions

/** Play services' com.google.android.gms.common.internal.Preconditions under its shrunk name. */
object v_2 {
    /** checkArgument: throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun a(message: String, condition: Boolean) {
        Preconditions.checkArgument(condition, message)
    }
}
