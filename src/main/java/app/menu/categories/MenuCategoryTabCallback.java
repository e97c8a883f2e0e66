/*
 * Runs one of three actions for a MenuCategoryTabFragment, chosen by lambdaId. Ids 0 and 1 both
 * navigate through the fragment's NavController with an ActionGlobalFindLocationNavigation for the
 * Default search type. They differ only in the boolean flag, which is true for 0 and false for 1.
 * Any other id hands control to the hosting activity's OnBackPressedDispatcher.
 */
package app.menu.categories;

import app.di2.ActionGlobalFindLocationNavigation;
import app.ui.deals.NavControllerFinder;
import app.ui2.NavigationHelper;

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType;
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuCategoryTabCallback implements Function0 {
    public final int lambdaId;
    public final MenuCategoryTabFragment fragment;

    public MenuCategoryTabCallback(MenuCategoryTabFragment menuCategoryTabFragment, int i) {
        this.lambdaId = i;
        this.fragment = menuCategoryTabFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                FindLocationMapSearchType.Default searchType = FindLocationMapSearchType.Default.INSTANCE;
                // This flag is the only difference between case 0 and case 1, so swapping the
                // values swaps what the two ids do.
                ActionGlobalFindLocationNavigation arg = new ActionGlobalFindLocationNavigation(searchType, true);
                NavigationHelper.navigate(NavControllerFinder.findNavController(this.fragment), arg);
                return Unit.INSTANCE;
            case 1:
                FindLocationMapSearchType.Default searchType2 = FindLocationMapSearchType.Default.INSTANCE;
                ActionGlobalFindLocationNavigation arg2 = new ActionGlobalFindLocationNavigation(searchType2, false);
                NavigationHelper.navigate(NavControllerFinder.findNavController(this.fragment), arg2);
                return Unit.INSTANCE;
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the callback runs.
                this.fragment.requireActivity().getOnBackPressedDispatcher().d();
                return Unit.INSTANCE;
        }
    }
}
