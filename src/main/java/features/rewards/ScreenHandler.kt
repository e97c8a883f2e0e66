package features.rewards

import kotlinx.serialization.Serializable

/** The rewards guest screen's route in the compose navigation (DispatchSheetAction kind 5). */
@Serializable
object ScreenHandler
