package common

/** The outlined hash and toString steps under this package's name (hashing.HashUtils). */
typealias HashUtils = hashing.HashUtils
