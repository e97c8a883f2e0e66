/*
 * Converts DispatchStoresRequest to and from JSON for Moshi. b reads each name, fills lat, lon or
 * address by its index in options, then requires all three before building the request. e writes
 * lat, lon and address in that order, reusing one Double adapter for both coordinates.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import delivery.Address

import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class DispatchStoresRequestJsonAdapter(moshi: Moshi) :
    r_2<DispatchStoresRequest>() {
    @JvmField val options: l = l.m("lat", "lon", "address")

    /**
     * Created once with the name lat and reused for lon in both b and e.
     */
    @JvmField val doubleAdapter: r_2<Double> = moshi.b(Double::class.java,
            emptySet(), "lat")

    @JvmField val addressAdapter: r_2<Address> = moshi.b(Address::class.java, emptySet(), "address")

    override fun b(reader: u_2): DispatchStoresRequest {
        var lat: Double? = null
        var lon: Double? = null
        var address: Address? = null
        reader.b()
        while (reader.hasNext()) {
            when (reader.C(options)) {
                -1 -> {
                    reader.G()
                    reader.w()
                }
                // A present name with a null value throws here. A repeated name replaces the
                // earlier value, so the last occurrence wins.
                0 -> {
                    lat = doubleAdapter.b(reader)
                    if (lat == null) {
                        throw e_2.l("lat", "lat", reader)
                    }
                }
                1 -> {
                    lon = doubleAdapter.b(reader)
                    if (lon == null) {
                        throw e_2.l("lon", "lon", reader)
                    }
                }
                2 -> {
                    address = addressAdapter.b(reader)
                    if (address == null) {
                        throw e_2.l("address", "address", reader)
                    }
                }
            }
        }
        reader.n()
        // All three fields are required, so a missing one throws; an empty object fails first on
        // lat.
        if (lat == null) {
            throw e_2.f("lat", "lat", reader)
        }
        if (lon == null) {
            throw e_2.f("lon", "lon", reader)
        }
        if (address == null) {
            throw e_2.f("address", "address", reader)
        }
        return DispatchStoresRequest(
            lat.toDouble(),
            lon.toDouble(),
            address
            )
    }

    override fun e(writer: x_2, value: DispatchStoresRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.b()
        writer.p("lat")
        doubleAdapter.e(writer, value.lat)
        writer.p("lon")
        doubleAdapter.e(writer, value.lon)
        writer.p("address")
        addressAdapter.e(writer, value.address)
        writer.c()
        }

    override fun toString(): String = h1_2.f(43,
            "GeneratedJsonAdapter(DispatchStoresRequest)")
}
