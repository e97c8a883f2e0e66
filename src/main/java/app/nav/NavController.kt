package app.nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The fragment's navigation controller (the cart's bound references navigate with it). */
fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)
