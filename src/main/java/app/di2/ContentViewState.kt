package app.di2

/** The content stream's value of the activity flow state; no screen reads a member of it yet. */
class ContentViewState
