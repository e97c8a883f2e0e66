package app.ui2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The string map the redeemed-deals store and the order-ready times keep in preferences (JsonBundleUtils, through
 * Moshi): a map written with toJson reads back the same; a blank stored string reads as the empty map.
 */
class JsonBundleUtilsTest {

    @Test
    fun aWrittenMapReadsBackAndABlankStringIsEmpty() {
        val stored = JsonBundleUtils.toJson(mapOf("user-1" to "deal-9", "user-2" to "deal-3"))

        assertEquals(mapOf("user-1" to "deal-9", "user-2" to "deal-3"), JsonBundleUtils.parseJsonMap(stored))
        assertTrue(JsonBundleUtils.parseJsonMap("  ").isEmpty())
    }
}
