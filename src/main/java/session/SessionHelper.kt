package session

/** The session helper the loading screen holds; it holds no state of its own. */
class SessionHelper
