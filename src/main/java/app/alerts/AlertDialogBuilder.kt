package app.alerts

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The alert builder the location-permission dialogs use: Material's, built with
 * (context, overrideThemeResId) as the dine-in modal builds its own.
 */
typealias AlertDialogBuilder = MaterialAlertDialogBuilder
