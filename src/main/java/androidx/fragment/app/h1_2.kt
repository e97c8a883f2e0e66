package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Fragment's merged activity-result contracts under their shrunk name. FragmentManager registers three, in this
 * order: start an activity for a result (0), start an intent sender (1), request permissions (2). The app builds
 * kind 2 only (`h1_2(2)`: the location permission requests of the cart and the dine-in screen), so this is the
 * permissions contract: the permission names in, each name's grant out.
 */
class h1_2(kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val contract = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent =
        contract.createIntent(context, input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
        contract.parseResult(resultCode, intent)
}
