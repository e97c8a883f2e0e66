package app.ui.deals

import android.content.Context

/**
 * The user-facing message for an error (Context.toUserMessage), under the names the callers use.
 * A null error gets the generic message.
 */
object ErrorMessages {
    @JvmStatic
    fun toUserMessage(context: Context, error: Throwable?): String = context.toUserMessage(error)

    @JvmStatic
    fun userMessage(context: Context, error: Throwable?): String = context.toUserMessage(error)

    @JvmStatic
    fun userErrorMessage(context: Context, error: Throwable?): String = context.toUserMessage(error)

    @JvmStatic
    fun messageFor(context: Context, error: Throwable?): String = context.toUserMessage(error)

    @JvmStatic
    fun forThrowable(context: Context, error: Throwable?): String = context.toUserMessage(error)

    @JvmStatic
    fun resolve(context: Context, error: Throwable?): String = context.toUserMessage(error)
}
