/*
 * Section title and description, plus an optional status flag and user preferences, all nullable.
 */
package app.menu4

data class Section(
        val title: String?,
        val description: String?,
        val status: Boolean?,
        val userPreferences: List<UserPreference?>?)
