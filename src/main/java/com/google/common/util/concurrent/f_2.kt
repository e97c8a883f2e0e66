package com.google.common.util.concurrent

/**
 * The app's own error with a kind code (the shrinker placed it in this package): a failed request
 * (2) or a failed load shown to the user (3).
 */
class f_2(message: String, val code: Int) : Exception(message)
