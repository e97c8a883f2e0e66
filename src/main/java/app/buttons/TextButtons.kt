package app.buttons

import androidx.compose.runtime.Composable

/** The app's full-width text button (app.ui.deals.showTextButton) under the name ChangePasswordScreen imports. */
@Composable
fun showTextButton(title: String, onClick: () -> Unit) = app.ui.deals.showTextButton(title, onClick)
