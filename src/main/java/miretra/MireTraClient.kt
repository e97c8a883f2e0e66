/*
 * Turns a GetCredentialRequest into a call description built with u_2, submits it through the
 * inherited d method and returns the resulting Task. The shared API descriptor, named MireTra.API,
 * is created once when the companion object initializes.
 */
package miretra

import android.content.Context
import app.analytics.TaggedTask
import app.tagged.DelegatingCallback
import com.google.android.gms.common.api.b_2
import com.google.android.gms.common.api.d_2
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.h_2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.tasks.Task
import features.CredentialFeatures

/**
 * Client for MireTra.API, built from the given context, options and settings.
 */
public final class MireTraClient : h_2 {

    public constructor(context: Context, api: TaggedTask, options: b_2, settings: g_2) : super(context, api, options, settings)

    /**
     * The features, callback and numeric value are assigned to builder fields before builder.c()
     * is called, and the request reaches the call only inside the DelegatingCallback.
     */
    public fun getCredential(request: GetCredentialRequest): Task<Any?> {
        val builder: u_2 = u_2.d()
        val features = arrayOf(CredentialFeatures.GET_CREDENTIAL_FEATURE)
        builder.a = features
        builder.d = DelegatingCallback(request, 28)
        builder.c = 32701
        val task: Task<Any?> = this.d(0, builder.c())
        return task
    }

    companion object {
        @JvmField
        val API: TaggedTask

        init {
            val options = d_2()
            val converter = ma_2(3)
            API = TaggedTask("MireTra.API", converter, options)
        }
    }
}
