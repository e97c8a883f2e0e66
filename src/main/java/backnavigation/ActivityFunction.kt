/*
 * Wraps one of several activity actions as a no-argument function, with selector picking the
 * action. 0 reports the activity as fully drawn. 3 builds a SavedStateViewModelFactory from the
 * application, the activity and its intent extras. Any value other than 0 to 3, negatives
 * included, creates a BackDispatcher.
 */
package backnavigation

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import observers.BackDispatcherObserver

class ActivityFunction(
    private val activity: ComponentActivity,
    private val selector: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when(selector) {
        0 -> activity.reportFullyDrawn()
        1 -> ComponentActivity.d(activity)
        2 -> {
            c9.a_2().also {
                activity.navigationEventDispatcher.b(it)
            }
        }
        3 -> SavedStateViewModelFactory(
            activity.application,
            activity,
            activity.intent?.extras
        )
        else -> {
            BackDispatcher(ApplicationInfo(activity, 1))
                .also {
                    // Below TIRAMISU the new dispatcher is returned with nothing registered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Off the main thread, setup is posted to the main looper; on it, a
                        // BackDispatcherObserver joins the activity lifecycle at once.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            Handler(Looper.getMainLooper()).post(
                                com.google.firebase.messaging.s_2(3, activity, it)
                            )
                        } else {
                            activity.lifecycle.addObserver(
                                BackDispatcherObserver(1, it, activity)
                            )
                        }
                    }
                }
        }
    }
}
