package main

/** The main activity's live-data observer (cart, cart result, account events, coupon), as app.di2.MainActivityHandler. */
typealias MainActivityObserver = app.di2.MainActivityHandler
