package app.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Fragment results through the parent fragment manager (setFragmentResult and
 * setFragmentResultListener). The compiled callers pass the bundle first, then the fragment and the key.
 */
object FragmentResults {
    @JvmStatic
    fun publish(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    @JvmStatic
    fun postResult(result: Bundle, fragment: Fragment, requestKey: String) = publish(result, fragment, requestKey)

    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) = publish(result, fragment, requestKey)

    /** [publish] under the name the find-a-location filter uses. */
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) = publish(result, fragment, requestKey)

    /** Calls onResultCallback with the key and the bundle each time a result is set under requestKey. */
    @JvmStatic
    fun setResultListener(owner: Fragment, requestKey: String, onResultCallback: (String, Bundle) -> Unit) {
        owner.setFragmentResultListener(requestKey, onResultCallback)
    }

    @JvmStatic
    fun listen(owner: Fragment, requestKey: String, onResultCallback: (String, Bundle) -> Unit) =
        setResultListener(owner, requestKey, onResultCallback)

    /** [setResultListener] under the name DispatchLocationSearchFragment uses. */
    @JvmStatic
    fun setFragmentResultListener(owner: Fragment, requestKey: String, onResultCallback: (String, Bundle) -> Unit) =
        setResultListener(owner, requestKey, onResultCallback)
}

/** Calls [listener] with each result set under [requestKey] by a sheet this fragment shows (its child fragments). */
fun Fragment.setResultListener(requestKey: String, listener: FragmentResultListener) {
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}
