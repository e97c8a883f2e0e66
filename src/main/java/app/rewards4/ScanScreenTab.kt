package app.rewards4

/**
 * One tab of the scan screen's tab row (ScanScreenTabLayoutState.tabs): its label and what a tap on it does.
 */
class ScanScreenTab(val title: String, val onClick: () -> Unit)
