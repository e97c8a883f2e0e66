package scanreceipt.landing

import kotlinx.serialization.Serializable

/** The scan-receipt landing screen's route in the compose navigation (DispatchSheetAction kind 4). */
@Serializable
object ScreenObject
