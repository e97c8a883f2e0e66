/*
 * Declares abstract callbacks for a selected index and for a loaded typeface, plus a static
 * view-model lookup.
 */
package app.ui2

import android.graphics.Typeface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelHelper {

    abstract fun onIndexSelected(index: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)

    companion object {
        @JvmStatic
        fun obtainViewModel(viewModelStore: ViewModelStore): u8.r_2 {
            // Uses u8.s_2.a as the factory with empty extras; repeated calls on one store return
            // the same cached instance.
            return ViewModelProvider(viewModelStore, u8.s_2.a, CreationExtras.Empty).get(u8.r_2::class)
        }
    }
}
