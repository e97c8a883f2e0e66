/*
 * Supplies an n0_2 through getScope.
 */
package app.imageloader;

import app.coroutines.n0_2;

public interface ScopeProvider {
    n0_2 getScope();
}
