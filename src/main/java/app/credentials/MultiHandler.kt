/*
 * Methods that do not switch on kind behave the same for every instance: a returns the registrar's
 * components, e wraps its source with j5.r_2.a, and cancel and h do nothing. The companion offers
 * a nullable cast to MeasurementManager and its class object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.credentials

import android.adservices.measurement.MeasurementManager
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.metadata2.CartEmptyState
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import kotlin.collections.builders.MapBuilder

// One class serving several callback interfaces; kind selects the behaviour.
class MultiHandler(@JvmField val kind: Int) :
    gk.g_2,
    h3.g_2,
    u.a_2,
    j5.h0_2,
    jo.f_2,
    jp.a_2,
    wj.e_2,
    jo.e_2 {

    /**
     * Ignores both arguments and always builds an instance with kind 28, which falls to the else
     * branch of every switch.
     */
    constructor(context: CartEmptyState, builder: MapBuilder<*, *>) : this(28)

    /**
     * owner is discarded and only kind is kept.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun a(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    override fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                // For kind 3, input must be an SQLiteDatabase; the query lists each transport
                // context that has at least one event, and distinct collapses the duplicates the
                // join produces.
                val cursor = (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>(),
                )
                val list: ArrayList<Any?>
                // The cursor is closed in finally, so it is released even if building an entry
                // throws.
                try {
                    list = ArrayList()
                    while (cursor.moveToNext()) {
                        val builder = zj.i_2.a()
                        builder.h(cursor.getString(1))
                        builder.d = jk.a_2.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // A null extras column stays null; otherwise it is Base64-decoded with
                        // flags 0.
                        builder.c = if (extras == null) null else Base64.decode(extras, 0)
                        list.add(builder.e())
                    }
                } finally {
                    cursor.close()
                }
                return list
            }
            20 -> return j1.i_2.b
            else -> {
                // Any kind other than 3 or 20 reaches here; input must be a jq.q0_2 or the cast
                // throws ClassCastException.
                val event = input as jq.q0_2
                val encoded = jq.r0_2.b.A(event)
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun b(input: Any?, index: Int, start: Int, end: Int): Any? {
        val text = input as CharSequence
        return when (kind) {
            // Only kind 11 uses W3C; every other kind uses DATADOG.
            11 -> ii.g_2(ii.d_2.W3C, index, text, start, end)
            else -> ii.g_2(ii.d_2.DATADOG, index, text, start, end)
        }
    }

    override fun c(container: bc.a_2): Any? = when (kind) {
        26 -> FirebaseSessionsRegistrar.b(container)
        else -> FirebaseSessionsRegistrar.a(container)
    }

    override fun cancel() {
    }

    /**
     * Kind 15 returns the character unchanged.
     */
    override fun d(c: Char): Char = when (kind) {
        15 -> c
        16 -> ii.g_2.c(c)
        else -> ii.g_2.b(c)
    }

    override fun e(source: d5.g_2): j5.f0_2 = j5.f0_2(source, j5.r_2.a)

    override fun h(value: jp.b_2) {
    }

    companion object {
        @JvmStatic
        fun asMeasurementManager(value: Any?): MeasurementManager? = value as MeasurementManager?

        @JvmStatic
        fun measurementManagerClass(): Class<*> = MeasurementManager::class.java
    }
}
