/*
 * Lambda that supplies one of three view-model hooks of a ComposeActivity, picked by kind each
 * time it is invoked.
 */
package app.di2;

import com.selnonex.dairyqueen.ComposeActivity;

import kotlin.jvm.functions.Function0;

public final class ComposeViewModelProvider  implements Function0 {

    public final ComposeActivity activity;

    public final int kind;

    public ComposeViewModelProvider(ComposeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        ComposeActivity composeActivity = this.activity;
        // kind 0 gives the default factory and 1 the ViewModelStore. Every other value, including
        // negatives, gives the default creation extras.
        switch (i) {
            case 0:
                return composeActivity.getDefaultViewModelProviderFactory();
            case 1:
                return composeActivity.getViewModelStore();
            default:
                return composeActivity.getDefaultViewModelCreationExtras();
        }
    }
}
