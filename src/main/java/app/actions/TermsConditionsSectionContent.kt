/*
 * Immutable pair of the title and body text for a terms section.
 */
package app.actions

data class TermsConditionsSectionContent(
  val termsConditionsTitle: String,
  val termsConditionsText: String
)
