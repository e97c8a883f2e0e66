package ids

import java.util.concurrent.atomic.AtomicLong

/** Hands out ids unique within the process, in increasing order. */
class GenerateId {
    private val next = AtomicLong()

    operator fun invoke(): Long = next.incrementAndGet()
}
