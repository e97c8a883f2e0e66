/*
 * Shows one reload transaction passed through the navigator extras. The transaction is unwrapped
 * from its parcel, its date becomes the screen title, and its amount and masked card number fill
 * two text views.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReloadTransactionDetailActivity extends BaseActivity {

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.cardName)
    TextView cardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reload_transaction);
        ButterKnife.bind(this);
        populateViews();
    }

    private LoyaltyTransaction readTransaction() {
        LoyaltyTransaction loyaltyTransaction = null;
        // Reads the extra stored under the key "transaction", and Parceler's unwrap turns the
        // parcel back into the model object.
        Parcelable parcelable = ActivityNavigator.getExtras(this).getParcelable("transaction");
        loyaltyTransaction = (LoyaltyTransaction) Parcels.unwrap(parcelable);
        return loyaltyTransaction;
    }

    private void populateViews() {
        LoyaltyTransaction transaction = readTransaction();
        // With no transaction, the title and both texts keep their layout defaults.
        if (transaction != null) {
            Date date = transaction.getDate();
            // The date pattern comes from a string resource, so it can differ by resource
            // configuration, and the formatter uses the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.formatTransactionDate));
            setScreenTitle(sdf.format(date));

            // Concatenating with an empty string turns the amount into text in Java's default
            // string form for its type.
            amount.setText(transaction.getEventAmount() + "");
            cardName.setText(transaction.getCard().maskedCardNumber());
        }
    }
}
