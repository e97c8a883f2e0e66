package session

/**
 * Who is using the contact info form: a signed-in user or a guest.
 */
abstract class UserSessionState
