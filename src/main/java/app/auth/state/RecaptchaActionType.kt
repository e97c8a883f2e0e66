package app.auth.state

/**
 * Which reCAPTCHA action a guarded request runs under: the built-in login action or the custom
 * "other" one.
 */
enum class RecaptchaActionType {
    LOGIN,
    OTHER,
}
