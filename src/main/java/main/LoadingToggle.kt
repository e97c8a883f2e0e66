package main

/** A boolean the main activity's loading observer reads and flips across values (a captured flag). */
class LoadingToggle(@JvmField var element: Boolean)
