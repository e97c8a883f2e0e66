package app.di2

/** The activities' shared view model under the name the compose start code reads it by. */
typealias ComposeViewModel = MainViewModel
