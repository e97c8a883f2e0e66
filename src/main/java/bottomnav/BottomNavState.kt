package bottomnav

/** The bottom navigation's cart view model under the name the main activity reads it by. */
typealias BottomNavState = app.bottomnav.CartViewModel
