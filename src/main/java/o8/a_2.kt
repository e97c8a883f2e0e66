package o8

import androidx.lifecycle.viewmodel.CreationExtras

/** The empty creation extras under their shrunk name: [b] is CreationExtras.Empty. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
