/*
 * Holds an icon resource value with its content description string.
 */
package app.rewards.ui2

data class AccordionButtonModel(val icon: Int, val contentDesc: String)
