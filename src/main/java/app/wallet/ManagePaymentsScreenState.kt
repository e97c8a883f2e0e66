/*
 * Holds everything ManagePaymentsContent draws: the toolbar title, the close label and action, the
 * scroll state, the page content, and the bottom sheet's state and content. ManagePaymentsScreen
 * creates a new one on each run, and the equality defined here feeds the composer.changed check in
 * ManagePaymentsContent.
 */
package app.wallet

import androidx.compose.foundation.ScrollState

import components.BottomSheetContent
import components.PageContent

import material.BottomSheetScaffoldState

class ManagePaymentsScreenState(
    val toolbarTitle: String,
    val closeContentDesc: String,
    val onCloseClick: () -> Unit,
    val scrollState: ScrollState,
    val pageContent: PageContent,
    val bottomSheetScaffoldState: BottomSheetScaffoldState,
    val bottomSheetContent: BottomSheetContent?,
) {
    /**
     * Equality compares all seven properties; the fixed toolbar icon is the same in every instance
     * and is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManagePaymentsScreenState) {
            return false
        }
        return toolbarTitle == other.toolbarTitle && closeContentDesc == other.closeContentDesc &&
                onCloseClick == other.onCloseClick && scrollState == other.scrollState &&
                pageContent == other.pageContent && bottomSheetScaffoldState == other.bottomSheetScaffoldState &&
                bottomSheetContent == other.bottomSheetContent
    }

    /**
     * Every compared property feeds the hash, with each step multiplying by 31, and a null
     * bottomSheetContent adds 0, so equal states always hash alike.
     */
    override fun hashCode(): Int {
        var result = toolbarTitle.hashCode()
        // toolbar icon resource id
        result = result * 31 + 2131230985
        result = result * 31 + closeContentDesc.hashCode()
        result = result * 31 + onCloseClick.hashCode()
        result = result * 31 + scrollState.hashCode()
        result = result * 31 + pageContent.hashCode()
        result = result * 31 + bottomSheetScaffoldState.hashCode()
        return result * 31 + (bottomSheetContent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ManagePaymentsScreenState(toolbarTitle=$toolbarTitle, toolbarIcon=2131230985, closeContentDesc=$closeContentDesc" +
                ", onCloseClick=$onCloseClick, scrollState=$scrollState, pageContent=$pageContent" +
                ", bottomSheetScaffoldState=$bottomSheetScaffoldState, bottomSheetContent=$bottomSheetContent)"
    }
}
