package holders

import remotestrings.RemoteStrings

/**
 * The remote strings that DispatchHolder's country-specific links (kind 26: help and legal) read their
 * addresses from.
 */
class ResultHolder(@JvmField val strings: RemoteStrings)
