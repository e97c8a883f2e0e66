/*
 * Holds small helpers: widening int arrays to long arrays, a delayed flag round-trip on an
 * AnalyticsClient, and a byte-prefix test. scheduleLaunch proceeds only while the stored
 * FlagStatus is enabled and then stores false. After the delay, checkAndNotify stores true again
 * unless the flag was re-enabled in the meantime.
 */
package app.ui2

import app.tasks2.AnalyticsClient
import app.tasks2.FlagState
import app.tasks2.FlagStatus
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Serializable?.toLongArray(): LongArray? {
    return when (this) {
        is IntArray -> {
            // An IntArray is copied and widened. A LongArray is returned as the same instance, and
            // anything else, null included, gives null.
            LongArray(this.size) { index -> this[index].toLong() }
        }
        is LongArray -> this
        else -> null
    }
}

suspend fun AnalyticsClient.scheduleLaunch(delayMillis: Long) {
    if (!getFlagSetAndConsume()) return

    environment.store.send(FlagState(false), FlagStatus::class)

    environment.scope.launch(environment.job) {
        delay(delayMillis)
        checkAndNotify()
    }
}

suspend fun AnalyticsClient.checkAndNotify() {
    if (getFlagSetAndConsume()) return

    environment.store.send(FlagState(true), FlagStatus::class)
}

/**
 * This only reads the flag and does not change it; a missing FlagStatus counts as false.
 */
suspend fun AnalyticsClient.getFlagSetAndConsume(): Boolean {
    val flag = environment.store.lookup(FlagStatus::class)
    return flag?.enabled == true
}

fun ByteArray.startsWith(other: ByteArray?): Boolean {
    // An empty other is a prefix of any array, so it returns true.
    if (other == null || this.size < other.size) return false

    for (i in other.indices) {
        if (this[i] != other[i]) return false
    }

    return true
}
