package app.changepassword.compose

/**
 * One event of the change-password screen. It stays in the view model's events list until the
 * screen marks it handled; id tells two posts of the same kind apart.
 */
sealed class AnimationListener {
    var id: String = ""
}

/** The server refused the change: the screen shows title and message. */
class DoShowAlertMessage(val title: String, val message: String) : AnimationListener()

/** The password was changed: the screen tells the fan and closes. */
object DoShowPasswordChangedAlertMessage : AnimationListener()
