/*
 * Maps an integer id to a kotlinx.serialization serializer, built only when invoke is called, so a
 * holder of a LazySerializerFactory can defer that work until the serializer is needed. Ids 0 to 5
 * return a type's own serializer(), and ids 6 to 8 pass an enum's qualified name and values() to
 * c1_2.d. Id 9 assembles the sealed OpenStatus serializer from parallel class and serializer
 * arrays. Ids 10 to 16 and the fallback pass an object's qualified name and the object itself to
 * s40.a_2. The return type is Any, so a caller must cast the result to the serializer type it
 * expects.
 */
package app.restaurant

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.serialization.KSerializer
import w40.c1_2
import scanreceipt.landing.ScanReceiptGraph
import scanreceipt.landing.ScanReceiptRoute

/**
 * Lazily creates a serializer; [id] selects which one.
 */
class LazySerializerFactory(val id: Int) : () -> Any {

    /**
     * The when has no bounds check: 17, any larger id and any negative id all reach the else
     * branch and return the ScanReceiptRoute entry, so an unexpected id yields a serializer
     * instead of failing.
     */
    override fun invoke(): Any = when (id) {
        0 -> DqAppCountry.serializer()
        1 -> AvailabilityStatus.serializer()
        // Three ids map to one OpenStatus.serializer() call, so a caller using id 3 or 4 receives
        // exactly what id 2 receives.
        2, 3, 4 -> RestaurantDisplayModel.OpenStatus.serializer()
        5 -> MapIconType.serializer()
        // Ids 6 to 8 each pass the qualified type name as a string together with every constant
        // from values() in declaration order; adding or reordering constants changes the array
        // with no edit here, but renaming the type leaves the string unchanged.
        6 -> c1_2.d("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.AvailabilityStatus", AvailabilityStatus.values())
        7 -> c1_2.d("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.DistanceUnits", DistanceUnits.values())
        8 -> c1_2.d("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.MapIconType", MapIconType.values())
        // Sealed polymorphic serializer for OpenStatus
        9 -> s40.f_2(
            "com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus",
            RestaurantDisplayModel.OpenStatus::class,
            arrayOf(
                RestaurantDisplayModel.OpenStatus.Closed::class,
                RestaurantDisplayModel.OpenStatus.ClosedUntil::class,
                RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay::class,
                RestaurantDisplayModel.OpenStatus.ClosingSoon::class,
                RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay::class,
                RestaurantDisplayModel.OpenStatus.ComingSoon::class,
                RestaurantDisplayModel.OpenStatus.Open::class,
                RestaurantDisplayModel.OpenStatus.OpenUntil::class,
                RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay::class,
                RestaurantDisplayModel.OpenStatus.TemporarilyClosed::class,
                RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable::class,
                RestaurantDisplayModel.OpenStatus.Unknown::class,
            ),
            arrayOf<KSerializer<out RestaurantDisplayModel.OpenStatus>>(
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Closed", RestaurantDisplayModel.OpenStatus.Closed, arrayOf<Annotation>()),
                RestaurantDisplayModel.OpenStatus.ClosedUntil.serializer(),
                RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay.serializer(),
                RestaurantDisplayModel.OpenStatus.ClosingSoon.serializer(),
                RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay.serializer(),
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ComingSoon", RestaurantDisplayModel.OpenStatus.ComingSoon, arrayOf<Annotation>()),
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Open", RestaurantDisplayModel.OpenStatus.Open, arrayOf<Annotation>()),
                RestaurantDisplayModel.OpenStatus.OpenUntil.serializer(),
                RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay.serializer(),
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.TemporarilyClosed", RestaurantDisplayModel.OpenStatus.TemporarilyClosed, arrayOf<Annotation>()),
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable", RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable, arrayOf<Annotation>()),
                s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Unknown", RestaurantDisplayModel.OpenStatus.Unknown, arrayOf<Annotation>()),
            ),
            arrayOf<Annotation>()
        )
        // Ids 10 to 15 repeat, call for call, the six s40.a_2 entries that id 9 places in its
        // serializer array for Closed, ComingSoon, Open, TemporarilyClosed, TemporarilyUnavailable
        // and Unknown; the other six subtypes there use their own serializer(). In id 9 the class
        // array and serializer array are parallel, twelve entries each, so each class must sit at
        // the same index as its serializer.
        10 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Closed", RestaurantDisplayModel.OpenStatus.Closed, arrayOf<Annotation>())
        11 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.ComingSoon", RestaurantDisplayModel.OpenStatus.ComingSoon, arrayOf<Annotation>())
        12 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Open", RestaurantDisplayModel.OpenStatus.Open, arrayOf<Annotation>())
        13 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.TemporarilyClosed", RestaurantDisplayModel.OpenStatus.TemporarilyClosed, arrayOf<Annotation>())
        14 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable", RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable, arrayOf<Annotation>())
        15 -> s40.a_2("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus.Unknown", RestaurantDisplayModel.OpenStatus.Unknown, arrayOf<Annotation>())
        // Id 16 and the else branch follow the same pattern for the ScanReceiptGraph and
        // ScanReceiptRoute objects, passing an empty annotation array as every s40.a_2 call here
        // does.
        16 -> s40.a_2("com.selnonex.dairyqueen.features.scanreceipt.instructions.ScanReceiptGraph", ScanReceiptGraph, arrayOf<Annotation>())
        else -> s40.a_2("com.selnonex.dairyqueen.features.scanreceipt.instructions.ScanReceiptRoute", ScanReceiptRoute, arrayOf<Annotation>())
    }
}
