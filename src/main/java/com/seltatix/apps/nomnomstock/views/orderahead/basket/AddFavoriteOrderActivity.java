/*
 * Lets the user save a basket as a named favorite order. start packs the basket into the launch
 * extras under "basket", and getBasket unpacks it from the same key when Done is tapped. The Done
 * button is clickable and activated only while the name field holds text, and this is rechecked on
 * creation, on resume and after each edit. Tapping Done shows a loading dialog and passes the
 * basket and the typed name to FavoriteOrderManager in an AsyncTasks job. The screen then closes
 * on success, or shows the error and stays open.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.managers.FavoriteOrderManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.InputTextWatcher;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class AddFavoriteOrderActivity extends BaseActivity implements TextWatcher
{
    @BindView(R.id.orderName)
    MaterialEditText orderName;
    @BindView(R.id.doneBtn)
    Button doneBtn;

    public static void start(Activity activity, Basket basket)
    {
        Bundle args = new Bundle();
        args.putParcelable("basket", org.parceler.Parcels.wrap(basket));
        ActivityNavigator.startActivity(activity, AddFavoriteOrderActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorite_order);
        ButterKnife.bind(this);
        setToolbarTitle("");
        // Two watchers share the field: the InputTextWatcher is handed the field itself, while
        // this activity's afterTextChanged rechecks the Done button after every edit.
        orderName.addTextChangedListener(new InputTextWatcher(orderName));
        orderName.addTextChangedListener(this);
        // Runs after ButterKnife.bind, whose setOnClickListener makes the button clickable again,
        // so this call brings clickability back in line with the current text, which is empty on a
        // fresh screen.
        updateDoneState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDoneState();
    }

    @OnClick(R.id.doneBtn)
    public void onClick()
    {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncTasks.execute(
                new AsyncTasks.ThrowingRunnable(){
                    public void run() throws Exception {
                        // The text is read when the job runs, so the saved name is whatever the
                        // field shows at that moment.
                        String favoriteName = orderName.getText().toString();
                        FavoriteOrderManager.getInstance().addFavoriteOrder(getBasket(), favoriteName);
                    }
                },
                new AsyncTasks.CompletionCallback(){

                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        // The code treats a null exception as success. The loading dialog is
                        // dismissed on both paths, and on failure the activity stays open so the
                        // user can retry.
                        if(exception == null)
                        {
                            onBackPressed();
                        }
                        else
                        {
                            AppUtils.showError(AddFavoriteOrderActivity.this, exception);
                        }
                    }
                });

    }

    /**
     * Reads back the basket placed by start. The key must match the "basket" key used there, and
     * unwrap reverses the Parcels.wrap done at launch.
     */
    private Basket getBasket()
    {
        Bundle extras = ActivityNavigator.getExtras(this);
        return org.parceler.Parcels.unwrap(extras.getParcelable("basket"));
    }

    /**
     * Empty bodies are required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected boolean showsBackButton()
    {
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDoneState();
    }

    private void updateDoneState()
    {
        // TextUtils.isEmpty is true only for null or zero-length text, so a whitespace-only name
        // such as "  " still counts as a name and enables Done.
        if(hasOrderName())
        {
            enableDone();
        }
        else
        {
            disableDone();
        }
    }

    private void enableDone()
    {
        // Clickability decides whether taps reach onClick, and the activated flag is switched with
        // it so the two never disagree.
        doneBtn.setClickable(true);
        doneBtn.setActivated(true);
    }

    private void disableDone()
    {
        doneBtn.setClickable(false);
        doneBtn.setActivated(false);
    }

    private boolean hasOrderName()
    {
        return !TextUtils.isEmpty(orderName.getText());
    }
}
