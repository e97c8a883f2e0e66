package app.ui.deals

import android.content.Context

// Split out of ConfirmDialog.kt (stays out of the build): a shrunk library singleton (gc.b_2 built from the
// application context) that the shrinker merged under the confirm sheet's name; nothing of the app calls it.

object ConfirmDialog {

    @Volatile
    @JvmField
    var cachedInstance: gc.b_2? = null

    @Volatile
    @JvmField
    var cachedComponent: gc.c_2? = null

    /**
     * Double-checked locking. The volatile read returns an existing instance without locking. The
     * recheck under the lock ensures only one gc.b_2 is created. It is built from the application
     * context.
     */
    fun getInstance(context: Context): gc.b_2 {
        val applicationContext = context.applicationContext
        cachedInstance?.let {
            return it
        }
        synchronized(gc.b_2::class.java) {
            var localInstance = cachedInstance
            if (localInstance == null) {
                localInstance = gc.b_2(oa.m(applicationContext), 0)
                cachedInstance = localInstance
            }
            return localInstance
        }
    }
}
