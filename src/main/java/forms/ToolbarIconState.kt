package forms

/** The toolbar's icon action (icon, content description, click, enabled) under the form screens' name. */
typealias ToolbarIconState = app.compose3.AppBarAction
