package app.content

import app.account.ProfileRepository
import app.auth3.GraphQlApi
import app.auth3.StoreCache

/**
 * The content server's data as the screens read it: the content API client, the process-wide
 * cache of its answers and the fan's profile the requests are made for.
 */
class ContentRepository(
    val contentApi: GraphQlApi,
    val storeCache: StoreCache,
    val profileRepository: ProfileRepository,
)
