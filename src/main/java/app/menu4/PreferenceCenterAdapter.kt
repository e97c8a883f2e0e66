/*
 * Parses an object with an optional "preferenceCenter" into a PreferenceCenterFragment, imported
 * under the alias LocaleProvider, through a static fromJson on the companion.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.menu4.PreferenceCenterFragment as LocaleProvider

abstract class PreferenceCenterAdapter : Adapter<LocaleProvider> {
  companion object {
    private val RESPONSE_NAMES: List<String> = listOf<String>("preferenceCenter")

    @JvmStatic
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocaleProvider {
      var preferenceCenter: PreferenceCenter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters.nullable lets a JSON null leave preferenceCenter null, and the return passes
          // it on without any missing-field check.
          0 ->
              preferenceCenter = Adapters.nullable(Adapters.obj(LegalPageAdapter, false)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return LocaleProvider(
        preferenceCenter = preferenceCenter,
      )
    }
  }
}
