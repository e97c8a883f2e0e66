package session

import settings.SessionRequest
import suspension.ResumeHandle

/** Makes the parameters of a new session for a request. */
interface SessionFactory {
    fun newSession(request: SessionRequest, continuation: ResumeHandle): SessionParams
}
