package app.rewards4

import androidx.compose.foundation.pager.PagerState

/**
 * The state of the scan screen tab layout
 *
 * @param selectedTab the selected tab
 * @param pagerState Used to coordinate scrolling and swiping between pages.
 * @param scanForPointsTabLabel the label to show for the scan for points tab
 * @param onSelectScanForPointsTab callback if the scan for points tab was selected
 * @param scanToRedeemTabLabel the label to show for the scan to redeem tab
 * @param onSelectScanToRedeemTab callback if the scan to redeem tab was selected
 * @param scanToRedeemDisclaimerText The disclaimer text to show for the scan to redeem tab.
 */
public class ScanScreenTabLayoutState(
    public val selectedTab: ScanTab,
    public val pagerState: PagerState,
    public val getPage: (Int) -> Unit,
    public val scanForPointsTabLabel: String,
    public val onSelectScanForPointsTab: () -> Unit,
    public val scanToRedeemTabLabel: String,
    public val onSelectScanToRedeemTab: () -> Unit,
    public val scanToRedeemDisclaimerText: String,
) {
    /**
     * These three values are computed once from selectedTab at construction and left out of equals
     * and hashCode, since they follow from it. ordinal is the entry's declaration position in
     * ScanTab, so the first entry gives 0, and reordering ScanTab shifts this index.
     */
    public val selectedTabIndex: Int = selectedTab.ordinal
    /**
     * At most one of these two flags is true for any selectedTab.
     */
    public val isScanForPoints: Boolean = selectedTab == ScanTab.ScanForPoints
    public val isScanToRedeem: Boolean = selectedTab == ScanTab.ScanToRedeem

    /** The tab row's tabs in pager order (ScanTab): scan for points, then scan to redeem (ScanRewardsComposables.pagerContent). */
    public val tabs: List<ScanScreenTab>
        get() = listOf(ScanScreenTab(scanForPointsTabLabel, onSelectScanForPointsTab), ScanScreenTab(scanToRedeemTabLabel, onSelectScanToRedeemTab))

    /** The text under the pager's page dots: the scan to redeem disclaimer. */
    public val tabText: String
        get() = scanToRedeemDisclaimerText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanScreenTabLayoutState) return false

        if (selectedTab != other.selectedTab) return false
        // pagerState and the three callbacks are compared with their own equals. A state holding a
        // different pager or callback instance counts as changed unless those objects compare
        // equal.
        if (pagerState != other.pagerState) return false
        if (getPage != other.getPage) return false
        if (scanForPointsTabLabel != other.scanForPointsTabLabel) return false
        if (onSelectScanForPointsTab != other.onSelectScanForPointsTab) return false
        if (scanToRedeemTabLabel != other.scanToRedeemTabLabel) return false
        if (onSelectScanToRedeemTab != other.onSelectScanToRedeemTab) return false
        if (scanToRedeemDisclaimerText != other.scanToRedeemDisclaimerText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedTab.hashCode()
        result = 31 * result + pagerState.hashCode()
        result = 31 * result + getPage.hashCode()
        result = 31 * result + scanForPointsTabLabel.hashCode()
        result = 31 * result + onSelectScanForPointsTab.hashCode()
        result = 31 * result + scanToRedeemTabLabel.hashCode()
        result = 31 * result + onSelectScanToRedeemTab.hashCode()
        result = 31 * result + scanToRedeemDisclaimerText.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanScreenTabLayoutState(selectedTab=$selectedTab, pagerState=$pagerState, getPage=$getPage, scanForPointsTabLabel=$scanForPointsTabLabel, onSelectScanForPointsTab=$onSelectScanForPointsTab, scanToRedeemTabLabel=$scanToRedeemTabLabel, onSelectScanToRedeemTab=$onSelectScanToRedeemTab, scanToRedeemDisclaimerText=$scanToRedeemDisclaimerText)"
    }
}
