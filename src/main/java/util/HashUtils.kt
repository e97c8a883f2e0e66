package util

/** The outlined hash and string steps under this package's name (hashing.HashUtils). */
typealias HashUtils = hashing.HashUtils
