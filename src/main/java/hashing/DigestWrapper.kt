package hashing

import java.security.MessageDigest

/** A message digest handed out by a supplier, one per caller. */
class DigestWrapper(val digest: MessageDigest)
