package app.compose

/* The theme provider (package theme) under this package's name. */
typealias ThemeProvider = theme.ThemeProvider
