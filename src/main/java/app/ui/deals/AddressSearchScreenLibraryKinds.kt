package app.ui.deals

// Split from AddressSearchScreen.kt: left out of the build and moved verbatim. The shrinker merged into
// AddressSearchScreen two default-argument bridges of a logging library's internal logger (the repository is the
// logger, displayError/displayErrorWithType its log calls, ActorType its targets USER/MAINTAINER/TELEMETRY,
// HasDefaults/Defaults its no-op instance). Nothing of the app calls them; the logger has neither method here.

import app.config2.ActorType
import app.config2.HasDefaults
import app.menu.MenuRepository

object AddressSearchScreenLibraryKinds {

    // Bits 8, 16 and 32 of defaultsMask select the defaults of the error, the flag and the extras.
    fun showError(
            repository: HasDefaults,
            code: Int,
            items: List<Any>,
            action: () -> Unit,
            error: Throwable?,
            extras: Map<String, Throwable?>?,
            defaultsMask: Int
        ) {
            // For example, defaultsMask 0x18 passes a null error and enabled = false, but keeps
            // extras; 0 passes all arguments through with enabled = true.
            val errorToShow = if ((defaultsMask and 8) != 0) null else error
            val enabled = (defaultsMask and 0x10) == 0
            val extrasToPass = if ((defaultsMask and 0x20) != 0) null else extras

            // repository must be a MenuRepository; any other HasDefaults throws ClassCastException
            // here.
            val repo = repository as MenuRepository

            repo.displayError(
                    code,
                    items,
                    action,
                    errorToShow,
                    enabled,
                    extrasToPass
            )
        }

    fun showErrorWithType(
            repository: HasDefaults,
            code: Int,
            type: ActorType,
            action: () -> Unit,
            error: Throwable?,
            extras: Map<String, Throwable?>?,
            defaultsMask: Int
        ) {
            // Same mask rules as showError: 8 drops the error, 0x10 disables, 0x20 drops the
            // extras.
            val errorToShow = if ((defaultsMask and 8) != 0) null else error
            val enabled = (defaultsMask and 0x10) == 0
            val extrasToPass = if ((defaultsMask and 0x20) != 0) null else extras

            val repo = repository as MenuRepository

            repo.displayErrorWithType(
                    code,
                    type,
                    action,
                    errorToShow,
                    enabled,
                    extrasToPass
            )
        }

}
