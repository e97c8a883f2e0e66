package app.di2

/**
 * Whether the app version must be upgraded before it can be used.
 */
sealed class UpgradeState
