package app.ordering

import app.menu3.State
import app.ui2.parseColorOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The product list of a menu category (M17) takes its title, back button and colours from the
 * arguments the category screen passes (CATEGORY_NAME, FROM_DASHBOARD, BACKGROUND_COLOR,
 * PDP_BACKGROUND_COLOR); colours come as the content's hex text.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the classes need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuCategoryColorsTest {

    @Test
    fun categoryArgumentsBecomeTheListState() {
        val state = State(
            "Blizzard Treats",
            false,
            parseColorOrNull("#F5E6D3"),
            parseColorOrNull("#D32F2F"),
        )

        assertEquals("Blizzard Treats", state.title)
        assertEquals(false, state.showBackButton)
        assertEquals(0xFFF5E6D3.toInt(), state.backgroundColor)
        assertEquals(0xFFD32F2F.toInt(), state.stripeColor)
    }

    @Test
    fun missingOrMalformedColoursGiveNone() {
        assertNull(parseColorOrNull(null))
        assertNull(parseColorOrNull(""))
        assertNull(parseColorOrNull("not a colour"))
        assertEquals(0xFF000000.toInt(), parseColorOrNull("#000000"))
    }
}
