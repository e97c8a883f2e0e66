/*
 * Wraps a Throwable as a SearchResultStatus, printed as Error(throwable=...).
 */
package app.store2

import app.search.SearchResultStatus

data class DispatchError(val throwable: Throwable): SearchResultStatus() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
