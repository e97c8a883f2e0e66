/*
 * Everything one screen shows: toolbar action, texts, graphic and the two button handlers;
 * maybeLaterText may be null.
 */
package belbeno

import app.compose3.AppBarAction

data class BelbeNoState(
    val toolbarAction: AppBarAction?,
    val title: String,
    val subtitle: String,
    val graphicState: GraphicState,
    val enableButtonText: String,
    val onClickEnableButton: () -> Unit,
    val maybeLaterText: String?,
    val onClickMaybeLater: () -> Unit,
)
