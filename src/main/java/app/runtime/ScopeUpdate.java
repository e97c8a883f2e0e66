package app.runtime;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope under this package's name: the scopes the composer's endRestartGroup() returns (h3.q1_2) are ones. */
public class ScopeUpdate extends runtime.ScopeUpdate {
    public ScopeUpdate(ScopeUpdateScope scope) {
        super(scope);
    }
}
