package app.di2

/** The footer stream's value: true once an order was submitted (the confirmation screen sets it). */
typealias FooterViewState = Boolean
