/*
 * Checks the completeness, selection and price rules of ProductOptionGroup and ProductOption on
 * small trees built in memory. The helpers fill the long positional constructors with fixed
 * values, and each test flips isSelected and quantity directly on the options, then asks the group
 * whether it is required or complete and what it has selected. Nested groups show that a chosen
 * option's child groups count toward the parent's completeness, and the clearing test shows that
 * copyRecursively returns a reset copy while the original keeps its choices.
 */
package app.ordering

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Product options (M19): a required choice left unchosen keeps the product incomplete, the way the
 * product detail screen decides whether it may add the product to the cart; choosing fills it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the classes need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequiredOptionRulesTest {

    /**
     * Builds an option priced in US currency; isDefault fills two constructor slots, and the
     * clearing test relies on a default option being selected again after copyRecursively.
     */
    private fun option(id: String, cost: Float, isDefault: Boolean = false, children: List<ProductOptionGroup>? = null) =
        ProductOption(
            id, "Option $id", CurrencyAmount(cost, DqAppCountry.US), isDefault, "chain-$id", null, "120",
            null, children, null, null, 1, isDefault,
        )

    /**
     * Builds a group with mandatory, minSelects, minAggregate and the quantities flag placed
     * positionally; the remaining slots are null or zero.
     */
    private fun group(
        id: String,
        options: List<ProductOption>,
        mandatory: Boolean,
        minSelects: Int = 1,
        minAggregate: Int? = null,
        quantities: Boolean = false,
    ) = ProductOptionGroup(
        id, "Group $id", "chain-$id", minSelects, null, 0, null, minAggregate, null, quantities, null,
        mandatory, null, options,
    )

    @Test
    fun requiredSizeLeftUnchosenKeepsTheProductIncomplete() {
        val small = option("small", 0f)
        val large = option("large", 0.8f)
        val size = group("size", listOf(small, large), mandatory = true)

        assertTrue(size.isRequired)
        assertFalse(size.isComplete())
        // getSelectedOptions gives an empty list, not null, when nothing is chosen, so the !!
        // holds.
        assertEquals(0, size.getSelectedOptions()!!.size)

        large.isSelected = true
        assertTrue(size.isComplete())
        assertEquals(listOf(large), size.getSelectedOptions())
        // Only large is chosen, so the sum is its 0.8; small would add 0 either way.
        assertEquals(0.8f, size.getPriceSum(), 0.0001f)
    }

    @Test
    fun requiredChildChoiceOfAChosenOptionMustBeChosenToo() {
        val vanilla = option("vanilla", 0f)
        val chocolate = option("chocolate", 0.25f)
        val flavor = group("flavor", listOf(vanilla, chocolate), mandatory = true)
        val blizzard = option("blizzard", 4.99f, children = listOf(flavor))
        val treat = group("treat", listOf(blizzard), mandatory = true)

        blizzard.isSelected = true
        // The parent option is chosen but its required child group is not, so the parent group is
        // still incomplete.
        assertFalse(treat.isComplete())

        chocolate.isSelected = true
        assertTrue(treat.isComplete())
        // The chosen option comes first, then the chosen options of its child groups.
        assertEquals(listOf(blizzard, chocolate), treat.getSelectedOptionsWithChildren())
    }

    @Test
    fun quantityGroupCountsTheSummedQuantities() {
        val oreo = option("oreo", 0.5f)
        val fudge = option("fudge", 0.5f)
        val toppings = group("toppings", listOf(oreo, fudge), mandatory = false, minAggregate = 3, quantities = true)

        // mandatory is false, yet minAggregate 3 still makes the group required.
        assertTrue(toppings.isRequired)
        oreo.isSelected = true
        oreo.quantity = 1
        // One unit against a needed 3 is short.
        assertFalse(toppings.isComplete())

        fudge.isSelected = true
        fudge.quantity = 2
        // 1 + 2 = 3 meets minAggregate; getSelectedQuantity sums the quantities of the chosen
        // options.
        assertTrue(toppings.isComplete())
        assertEquals(3, toppings.getSelectedQuantity())
    }

    @Test
    fun optionalGroupIsCompleteWithoutAChoice() {
        val sauce = group("sauce", listOf(option("ketchup", 0f)), mandatory = false)
        assertFalse(sauce.isRequired)
        assertTrue(sauce.isComplete())
    }

    @Test
    fun clearingCustomizationsGoesBackToTheDefaults() {
        val regular = option("regular", 0f, isDefault = true)
        val extra = option("extra", 0.3f)
        val cheese = group("cheese", listOf(regular, extra), mandatory = true)
        regular.isSelected = false
        extra.isSelected = true
        // True in this customized state; the cleared copy reports false.
        assertTrue(cheese.hasPreselectedOption())

        // The copy is a separate group back at its defaults; the original's selections are
        // untouched, as the last assertion checks.
        val cleared = cheese.copyRecursively()

        assertEquals(listOf("regular"), cleared.getSelectedOptions()!!.map { it.id })
        assertFalse(cleared.hasPreselectedOption())
        // The original group keeps the guest's choice.
        assertEquals(listOf("extra"), cheese.getSelectedOptions()!!.map { it.id })
    }
}
