package app.network

/** An empty slot record: a size, the packed keys and the values (StateUtils.EMPTY_STATE). */
class ContactInfoUiState(@JvmField val size: Int, @JvmField val keys: LongArray, @JvmField val values: Array<Any?>)
