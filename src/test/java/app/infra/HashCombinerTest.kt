package app.infra

import app.errors.HashCombiner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outlined hash steps the decompiled hashCode bodies call must give the same number a data
 * class of the same fields gives, or equal values would hash apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HashCombinerTest {

    private data class Sample(val title: String, val color: Long, val onClick: () -> Unit, val columns: Int)

    @Test
    fun combineStepsMatchDataClassHash() {
        val onClick: () -> Unit = {}
        val sample = Sample("Deals", 0xFF00FF00L, onClick, 3)

        // The shape the decompiled bodies use: first field times 31, each later field through
        // combine, the last one added without a multiply.
        var hash = sample.title.hashCode() * 31
        hash = HashCombiner.combine(hash, 31, sample.color)
        hash = HashCombiner.combine(hash, 31, sample.onClick)
        hash += sample.columns

        assertEquals(sample.hashCode(), hash)
    }

    @Test
    fun valueFirstFormMatchesTheOtherOrder() {
        val onClick: () -> Unit = {}
        assertEquals(HashCombiner.combine(17 * 31, 31, onClick), HashCombiner.combine(onClick, 17 * 31, 31))
    }

    @Test
    fun fieldsBuilderKeepsTheToStringOrder() {
        val builder = HashCombiner.startFieldsBuilder("Card(name=", "Visa", ", iconRes=", ", lastFour=", 7)
        builder.append("1111").append(")")
        assertEquals("Card(name=Visa, iconRes=7, lastFour=1111)", builder.toString())
    }
}
