/*
 * Round-trips parcelable domain models through an Android Parcel, with Robolectric supplying the
 * Parcel, and checks one Moshi JSON adapter. roundTrip writes a value, rewinds and reads it back
 * through the type's CREATOR, so each parcel test compares what went in with what came out.
 */
package com.selnonex.dairyqueen.common.domain

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.order.OrderDeliveryStatus
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.selnonex.dairyqueen.common.network.requests.auth.LoginRequest
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the jobs rest on in the models that cross process and network boundaries. */
// The manifest's Application is not in the build yet (build-excludes.txt): these models need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainModelsTest {

    /**
     * setDataPosition(0) rewinds after the write; without it the read would start at the end of
     * the written data. recycle runs in finally, even when the read throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun deliveryStatusKeepsItsFieldsInOrderThroughAParcel() {
        // The null first field checks that a null keeps its slot. The other strings all differ, so
        // fields read back in a shifted order would change toString.
        val sent = OrderDeliveryStatus(null, "Sam", "555-0100", "order-7", "EnRoute")
        val read = roundTrip(sent, OrderDeliveryStatus.CREATOR)
        assertNull(read.deliveryService)
        assertEquals(sent.toString(), read.toString())
    }

    @Test
    fun storeStatusTimeSurvivesAParcelEvenWhenAbsent() {
        assertEquals(StoreStatus.OpenUntil("9 PM"), roundTrip(StoreStatus.OpenUntil("9 PM"), StoreStatus.OpenUntil.CREATOR))
        // ClosedUntil(null) checks that an absent time reads back as null.
        assertEquals(StoreStatus.ClosedUntil(null), roundTrip(StoreStatus.ClosedUntil(null), StoreStatus.ClosedUntil.CREATOR))
        assertEquals(StoreStatus.Closed, roundTrip(StoreStatus.Closed, StoreStatus.Closed.CREATOR))
    }

    @Test
    fun loginRequestUsesItsGeneratedAdapterAndNamesTheMissingField() {
        // This Moshi has no added adapters; the toString check shows that the lookup found the
        // codegen adapter rather than a reflective one.
        val adapter = Moshi.Builder().build().adapter(LoginRequest::class.java)
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(LoginRequest)"))
        val json = adapter.toJson(LoginRequest("a@b.c", "pw", null))
        assertEquals(LoginRequest("a@b.c", "pw", null), adapter.fromJson(json))
        // The JSON lacks "password"; runCatching keeps the exception so the assert can check both
        // its type and that it names the field.
        val error = runCatching { adapter.fromJson("""{"username":"a@b.c"}""") }.exceptionOrNull()
        assertTrue(error is JsonDataException && error.message!!.contains("password"))
    }
}
