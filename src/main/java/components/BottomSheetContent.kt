package components

/**
 * What the manage-payments bottom sheet shows for the chosen card: one button for the default
 * card, two for another card (app.wallet's SingleButtonBottomSheetContent and
 * TwoButtonBottomSheetContent); a null one shows no sheet.
 */
abstract class BottomSheetContent
