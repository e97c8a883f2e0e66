/*
 * Holds one MutableStateFlow, created by passing null to j1_2.c.
 */
package app.account;

import app.flow.j1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmptyStateHolder {
    public final MutableStateFlow<Object> state = j1_2.c(null);
}
