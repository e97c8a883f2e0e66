package app.account;

import app.flow.j1_2;
import app.flow.w1_2;

public final class EmptyStateHolder {
    /**
     * Starts as null, so readers must handle that value.
     */
    public final w1_2 state = j1_2.c(null);
}
