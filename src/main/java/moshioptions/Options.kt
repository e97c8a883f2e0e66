/*
 * Moshi's JsonReader.Options, the name table for selectName and selectString, under a short name.
 */
package moshioptions

typealias Options = com.squareup.moshi.JsonReader.Options
