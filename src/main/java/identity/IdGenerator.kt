package identity

import java.util.UUID
import javax.inject.Inject

/** Hands out the ids that tell queued screen events apart. */
class IdGenerator @Inject constructor() {

    fun newId(): String = UUID.randomUUID().toString()
}
