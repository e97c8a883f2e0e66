package app.ui.deals

/**
 * What the preference center's bottom sheet shows (its confirmation or its error modal state);
 * a null one shows no sheet.
 */
interface SheetContent
