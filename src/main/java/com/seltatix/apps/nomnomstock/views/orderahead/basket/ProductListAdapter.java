/*
 * Lists the current basket's lines as RecyclerView rows, read from OrderManager on every count,
 * type and bind call, with one trailing add row when not in edit mode. Rows are built in code:
 * product rows are BasketProductView instances given the child ids that view looks up, and the add
 * row is centered text. Clicks on any row, and long presses on product rows, go to the
 * ProductClickListener with the row's current adapter position. setEditMode changes the row count
 * and the way lines are bound, then refreshes the whole list.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Managers.ProductManager;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;

/**
 * The lines of the current basket, followed by one "add items" row. A tap on a line edits it, a
 * long press removes it, and a tap on the last row goes back to the menu (the listener decides).
 * In edit mode the add row is left out.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions passed to the listener are adapter positions. A click at a position equal to the
     * basket's line count is the add row.
     */
    public interface ProductClickListener {
        void onProductItemClick(RecyclerView.ViewHolder holder, int position);

        void onProductItemLongClick(View v, int position);

        void onUpsellItemClick(View v, int position);
    }

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_ADD = 1;

    private final Activity activity;
    private final ProductClickListener listener;
    /**
     * When true, the add row is dropped and product rows are bound in their edit form.
     */
    private boolean editMode;

    public ProductListAdapter(Activity activity, ProductClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Reads the basket from OrderManager on each call, so the adapter keeps no copy of the lines.
     * After the basket changes, the owner still has to notify the adapter.
     */
    private int getProductCount() {
        Basket basket = OrderManager.getInstance().getBasket();
        return basket == null || basket.products == null ? 0 : basket.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from the line count onward are the add row; with 3 lines, positions 0 to 2 are
        // products and 3 is the add row.
        return position < getProductCount() ? TYPE_PRODUCT : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        int count = getProductCount();
        // With 3 lines this gives 4 rows, or 3 in edit mode. An empty basket gives 0 rows, so no
        // add row appears either.
        return editMode || count == 0 ? count : count + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PRODUCT) {
            holder = new ProductViewHolder(buildProductRow());
        } else {
            TextView addText = new TextView(activity);
            addText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addText.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dpToPx(16);
            addText.setPadding(padding, padding, padding, padding);
            addText.setText(R.string.basketAddItems);
            holder = new RecyclerView.ViewHolder(addText) {
            };
        }
        // The listener is set once per holder and reads the position at click time, because a
        // recycled holder shows different positions. NO_POSITION means the row is being removed or
        // not yet laid out, and the click is dropped.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onProductItemClick(holder, position);
            }
        });
        if (viewType == TYPE_PRODUCT) {
            // Long press applies only to product rows. Returning true consumes the event, so no
            // click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onProductItemLongClick(v, position);
                }
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row has fixed text and nothing to bind.
        if (!(holder instanceof ProductViewHolder)) {
            return;
        }
        Basket basket = OrderManager.getInstance().getBasket();
        // Product rows appear only when getProductCount found lines, which requires a non-null
        // basket and product list.
        BasketProduct basketProduct = basket.products.get(position);
        Product product = ProductManager.getInstance().getCachedProduct(basketProduct.productId);
        if (product == null) {
            // The menu of the basket's store is not loaded: the line still shows its name and cost.
            product = new Product();
            product.productId = basketProduct.productId;
            product.productName = basketProduct.name;
        }
        ((ProductViewHolder) holder).productView.bind(basketProduct, product, editMode);
    }

    /** The row BasketProductView expects: image, name, options, cost and delete icon under their ids. */
    private BasketProductView buildProductRow() {
        // The row is built in code with the child ids that BasketProductView looks up. The image
        // pins to the start, the delete icon to the end, and the texts fill the space between
        // them.
        BasketProductView row = new BasketProductView(activity, null);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(8);
        row.setPadding(padding, padding, padding, padding);

        int imageSize = DisplayUtils.dpToPx(60);
        ImageView image = new ImageView(activity);
        image.setId(R.id.productImage);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        row.addView(image, imageParams);

        ImageView delete = new ImageView(activity);
        delete.setId(R.id.delete);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        deleteParams.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(delete, deleteParams);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.END_OF, R.id.productImage);
        textParams.addRule(RelativeLayout.START_OF, R.id.delete);
        textParams.setMarginStart(padding);
        TextView name = new TextView(activity);
        name.setId(R.id.productName);
        TextView options = new TextView(activity);
        options.setId(R.id.productOptions);
        TextView cost = new TextView(activity);
        cost.setId(R.id.productCost);
        texts.addView(name);
        texts.addView(options);
        texts.addView(cost);
        row.addView(texts, textParams);

        // No layout inflater builds this row, so onFinishInflate is called here by hand, after all
        // children are added, so the view can pick them up.
        row.onFinishInflate();
        return row;
    }
}
