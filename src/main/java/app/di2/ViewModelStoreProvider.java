/*
 * Lambda that supplies one of MainActivity's three view-model hooks, picked by kind each time it
 * is invoked.
 */
package app.di2;

import com.selnonex.dairyqueen.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {

    public final MainActivity activity;

    public final int kind;

    public ViewModelStoreProvider(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // For kinds 0 to 11, kind % 3 picks the hook: 0 gives the default factory, 1 the
        // ViewModelStore and 2 the creation extras. For example, kind 7 gives the store. Kind 11
        // and every value above 11 or below 0 fall to the default branch and give the extras, so
        // kind 12 gives extras, not the factory.
        switch (i) {
            case 0:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 1:
                return mainActivity.getViewModelStore();
            case 2:
                return mainActivity.getDefaultViewModelCreationExtras();
            case 3:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 4:
                return mainActivity.getViewModelStore();
            case 5:
                return mainActivity.getDefaultViewModelCreationExtras();
            case 6:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 7:
                return mainActivity.getViewModelStore();
            case 8:
               return mainActivity.getDefaultViewModelCreationExtras();
            case 9:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 10:
                return mainActivity.getViewModelStore();
            default:
                return mainActivity.getDefaultViewModelCreationExtras();
        }
    }
}
