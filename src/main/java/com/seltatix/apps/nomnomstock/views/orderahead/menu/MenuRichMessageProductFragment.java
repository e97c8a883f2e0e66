/*
 * Shows one rich message as a full-size tappable image and opens the matching product when it is
 * tapped. newInstance packs the message, its position and the store into the fragment arguments.
 * onCreateView binds the layout, loads the message's hero image and makes the whole view the click
 * target. The click handler reads the store and message back out of the arguments, searches that
 * store's products off the main thread, and returns to the main thread to launch the product
 * screen.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.services.ProductService;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity;

import org.parceler.Parcels;

import rx.functions.Func1;
import rx.Observable;

public class MenuRichMessageProductFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.imageView)
    ImageView imageView;

    private RichMessage richMessage;

    /**
     * Arguments travel in a Bundle, wrapped with Parceler, so they survive the fragment being
     * recreated. The keys "data" and "store" must match the ones read in getRichMessage and
     * getStore.
     */
    public static Fragment newInstance(RichMessage richMessage, int position, Store store) {

        Fragment fragment = new MenuRichMessageProductFragment();
        Bundle args = new Bundle();

        args.putParcelable("data", Parcels.wrap(richMessage));
        args.putInt("index", position);
        args.putParcelable("store", Parcels.wrap(store));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_view_pager, container, false);
        // Binding must happen before bindHeroImage, because bindHeroImage writes into imageView.
        ButterKnife.bind(this, view);
        bindHeroImage();
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindHeroImage() {

        richMessage = getRichMessage();
        // With no arguments or no hero content, no image is loaded and the image view keeps
        // whatever the layout gives it.
        if (richMessage != null && richMessage.heroContent != null) {
            ImageLoader.loadImage(imageView, richMessage.heroContent.url);
        }
    }

    private RichMessage getRichMessage() {
        RichMessage richMessage = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // This also refreshes the richMessage field, so it holds whatever the arguments hold
            // at the time of the last call.
            richMessage = Parcels.unwrap(arguments.getParcelable("data"));
        }
        return richMessage;
    }

    private Store getStore() {
        Store store = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            store = Parcels.unwrap(arguments.getParcelable("store"));
        }
        return store;
    }

    @Override
    public void onClick(View v) {

        // Looks up the store's product matching the message's chain product id, then opens it on the main thread.
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {

                // firstOrDefault(null) takes the first product whose chain product id matches and
                // yields null when none does, so tapping an unmatched message does nothing.
                final Product product = Observable.from(ProductService.getInstance().getProducts(getStore()))
                        .filter(new Func1<Product, Boolean>() {
                            @Override
                            public Boolean call(Product product) {
                                return product.chainProductId == getRichMessage().getChainProductId();
                            }
                        }).toBlocking().firstOrDefault(null);
                if (product != null) {
                    AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception e) {
                            // The fragment may have been detached while the lookup ran, so the
                            // launch is skipped when it no longer has an activity.
                            if (getActivity() != null) {
                                ProductActivity.launch(getActivity(), product, null, false);
                            }
                        }
                    });
                }
            }
        });

    }
}
