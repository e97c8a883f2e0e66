/*
 * Converts PreferenceCenterFragment to and from Apollo JSON. The reader loop collects the single
 * preferenceCenter field through LegalPageAdapter, and the writer emits the field name and then
 * the value through the same wrapped adapter.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/** Reads PreferenceCenterFragment: a missing or null preferenceCenter reads as null. */
object PreferenceCenterFragmentAdapter : a_2<PreferenceCenterFragment> {
    val RESPONSE_NAMES: List<String> = listOf("preferenceCenter")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): PreferenceCenterFragment {
        var preferenceCenter: PreferenceCenter? = null
        // Each result of 0 overwrites preferenceCenter, so a repeat keeps the last value. Any
        // other result ends the loop, and the field stays null if 0 never came.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> preferenceCenter = c_2.b(c_2.c(LegalPageAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return PreferenceCenterFragment(preferenceCenter)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PreferenceCenterFragment) {
        writer.O0("preferenceCenter")
        c_2.b(c_2.c(LegalPageAdapter, false)).a(writer, customScalarAdapters, value.preferenceCenter)
    }
}
