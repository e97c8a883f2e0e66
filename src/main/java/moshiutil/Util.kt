/*
 * Moshi's internal Util helper class under a short name for callers here.
 */
package moshiutil

typealias Util = com.squareup.moshi.internal.Util
