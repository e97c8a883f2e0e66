package app.messages

import android.content.Context

/** Where the user-facing error messages are read from (ErrorMessages.toUserMessage). */
interface MessageResources {
    val messages: Context
}
