/*
 * Location state that shows a line of info text beside an icon.
 */
package app.dinein2

class DineInInfoState(
    val infoText: String
) : DineInLocationState()
