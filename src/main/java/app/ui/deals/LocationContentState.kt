package app.ui.deals

/**
 * What the select-favorite-location screen shows below its search bar: a location prompt, a
 * no-results message or the restaurants found.
 */
interface LocationContentState
