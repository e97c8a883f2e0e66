/*
 * Shared base for the card design picker screens. A subclass binds its views, calls
 * setupRecyclerView, and supplies the adapter through createAdapter, which must fill cardAdapter
 * over the cardDesigns list. Setup lays the grid out in two columns, adds spacing, then fetches
 * the designs from OrderManager through AsyncTasks. On success the shared list is refilled and the
 * adapter redraws; on failure an error is shown and the list stays as it was.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.NomNomUISDK.Views.ProductViewHolder;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectCardDesignActivity extends BaseActivity {

    protected CardDesignChooser cardAdapter;

    @BindView(R.id.chooseRecyclerView)
    protected RecyclerView recyclerView;

    protected List<StoreValueCardDesign> cardDesigns = new ArrayList<>();

    protected void setupRecyclerView() {
        // createAdapter runs first because cardAdapter must exist before it is attached below.
        createAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Delegates to the overridable getSpanSize so subclasses can change which items
                // fill a whole row.
                return BaseSelectCardDesignActivity.this.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(cardAdapter);
        addSpacingDecoration();
        afterSetup();
    }

    protected void addSpacingDecoration() {
        recyclerView.addItemDecoration(new ProductViewHolder(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(15), true, false));
    }

    private void afterSetup() {
        loadDesigns();
    }

    /**
     * The pictures come from the ordering API. The list is changed in place, because the adapter
     * holds the same list.
     */
    private void loadDesigns() {
        final List<StoreValueCardDesign> loaded = new ArrayList<>();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // Results go into a local list first, so cardDesigns is only touched after the
                // fetch completes without error.
                loaded.addAll(OrderManager.getInstance().getCardDesigns());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                if (e != null) {
                    AppUtils.showError(BaseSelectCardDesignActivity.this, e);
                    return;
                }
                cardDesigns.clear();
                cardDesigns.addAll(loaded);
                if (cardAdapter != null) {
                    cardAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected int getSpanSize(int position) {
        // With two columns the first item spans both and every later item takes one, so positions
        // 1 and 2 share the second row.
        return position == 0 ? 2 : 1;
    }

    protected abstract void createAdapter();
}
