/*
 * Checks that AllergensBottomSheetViewModel builds its loaded allergen state from four preference
 * keys written beforehand. Each test writes the keys into a Robolectric SharedPreferences file,
 * builds a fresh view model through sheet() and reads allergens.value at once with no looper
 * pumping, so the state must already be set when the constructor returns.
 */
package app.ordering

import android.content.Context
import com.selnonex.dairyqueen.features.productdetail.customize.AllergensBottomSheetViewModel
import com.selnonex.dairyqueen.features.productdetail.customize.AllergensBottomSheetViewModel.AllergensState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import qf.ActivityViewState
import sg.SingleLiveEvent

/**
 * The allergen sheet of the product detail screen (M19): its view model shows the allergen texts
 * the app configuration left in the preferences, and nothing where a text is missing.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the classes need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductAllergensTest {

    /**
     * One preferences file shared by both tests; commit() writes synchronously, so a view model
     * built afterwards sees the values.
     */
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("allergens-test", Context.MODE_PRIVATE)

    /**
     * Built per test, only after the preferences are written, because the state is read straight
     * from the new model.
     */
    private fun sheet() = AllergensBottomSheetViewModel(
        SingleLiveEvent<ActivityViewState>(),
        SharedPreferenceManager(prefs),
    )

    @Test
    fun sheetShowsTheStoredAllergenTexts() {
        prefs.edit()
            .putString("allergenModalHeader", "Allergens")
            .putString("allergenDisclosureModalLegalCopy", "Products may contain milk, eggs and nuts.")
            .putString("allergenNutritionPageLinkTitle", "Nutrition and allergens")
            .putString("allergenNutritionPageUrl", "https://content.example/nutrition")
            .commit()

        val state = sheet().allergens.value as AllergensState.AllergensLoaded

        assertEquals("Allergens", state.allergenModalHeader)
        assertEquals("Products may contain milk, eggs and nuts.", state.allergenDisclosureModalLegalCopy)
        assertEquals("Nutrition and allergens", state.allergenNutritionPageLinkTitle)
        assertEquals("https://content.example/nutrition", state.allergenNutritionPageUrl)
    }

    @Test
    fun missingTextsStayEmpty() {
        // clear() drops whatever the other test left in the shared file, since test order is not
        // fixed; in one edit, clear is applied before the puts, so only the header remains.
        prefs.edit().clear().putString("allergenModalHeader", "Allergens").commit()

        val state = sheet().allergens.value as AllergensState.AllergensLoaded

        assertEquals("Allergens", state.allergenModalHeader)
        // Keys absent from the preferences come through as null, not as an empty string.
        assertNull(state.allergenDisclosureModalLegalCopy)
        assertNull(state.allergenNutritionPageUrl)
    }
}
