/*
 * Shows one rich message in detail. The start helper wraps the message with Parceler into the
 * launch extras, and onCreate unwraps it to fill the hero image, title, body and toolbar title. It
 * then marks the message read. A primary call-to-action, if present, becomes a button that opens a
 * web or deep link. Logged-in users also get a menu action that deletes the message and leaves the
 * screen.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;
import com.seltatix.NomNomCoreSDK.format.DateFormatter;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.BranchLinkHandler;
import com.seltatix.apps.nomnomstock.managers.MessageManager;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

public class RichMessageDetailActivity extends BaseActivity {


    @BindView(R.id.button)
    Button button;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.offerName)
    NomNomTextView offerName;
    @BindView(R.id.offerMessage)
    TextView offerMessage;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Set only in bindMessageContent, from the launch extras. It is read by markAsRead,
     * deleteMessage and nothing before onCreate.
     */
    RichMessage message;
    /**
     * Null when the message has no CTAs or none is primary, and in that case the button is hidden.
     */
    private RichMessageCta primaryCta;

    public static void start(Activity activity, RichMessage message) {
        final Bundle extras = new Bundle();
        // The key must match the one read in bindMessageContent, or the unwrap there gets nothing.
        extras.putParcelable("richMessage", Parcels.wrap(message));
        ActivityNavigator.startActivityWithExtras(activity, RichMessageDetailActivity.class, extras);
    }

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_message_detail);
        ButterKnife.bind(this);
        bindMessageContent();
        // Runs after bindMessageContent because message is null until that call sets it.
        MessageManager.markAsRead(message);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Guests get no delete action. True is returned in both cases, so the menu is still shown.
        if (SessionManager.getInstance().isLoggedIn()) {
            getMenuInflater().inflate(R.menu.message_delete, menu);
            final View actionLayout = menu.findItem(R.id.messageDelete).getActionView();
            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteMessage();
                }
            });
        }
        return true;
    }

    private void deleteMessage() {
        // Once the deletion finishes, the callback goes back, closing a screen whose message no
        // longer exists.
        MessageManager.deleteMessage(this, message, new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    private void bindMessageContent() {
        Bundle extras = ActivityNavigator.getExtras(this);
        message = Parcels.unwrap(extras.getParcelable("richMessage"));
        RichMessageHeroContent richMessageHeroContent = message.heroContent;
        if (richMessageHeroContent != null) {
            ImageLoader.loadImage(backgroundImage, richMessageHeroContent.url);
        }
        offerName.setText(message.title);
        offerMessage.setText(message.body);

        // launchTime wins when set; otherwise createdAt is used. When both are null, the title
        // stands in for the "valid through" toolbar text.
        Date launchDate = message.launchTime != null ? message.launchTime : message.createdAt;
        if (launchDate != null) {
            final String dateString = DateFormatter.format(launchDate, DateFormatter.DateFormatStyle.MonthAndDayAndYear);
            // The formatted date is upper-cased before it goes into the "valid through" string.
            final String validThroughText = String.format(getString(R.string.richMessageValidThrough), dateString.toUpperCase());
            setToolbarTitle(validThroughText);
        } else {
            setToolbarTitle(message.title);
        }

        List<RichMessageCta> ctas = message.ctas;
        if (ctas == null || ctas.isEmpty()) {
            button.setVisibility(View.GONE);
        } else {

            // Select the CTA whose type is "primary", or null when there is none
            Observable<RichMessageCta> action = Observable.from(ctas);
            RichMessageCta firstPrimaryCta = action.filter(new Func1<RichMessageCta, Boolean>() {
                @Override
                public Boolean call(RichMessageCta richMessageCta) {
                    return richMessageCta.ctaType.equals("primary");
                }
            }).toBlocking().firstOrDefault(null);

            primaryCta = firstPrimaryCta;

            if (primaryCta != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(primaryCta.label);
            } else {
                button.setVisibility(View.GONE);
            }


        }
    }

    @OnClick(R.id.button)
    void handleButtonPressed() {
        if (primaryCta != null) {
            AnalyticsTracker.Events.getInstance().trackRichMessageCtaClicked();
            if (primaryCta.type.equals(RichMessage.ActionType.WebLink.value)) {
                LinkNavigator.openWebLink(this, primaryCta.link);
            } else if (primaryCta.type.equals(RichMessage.ActionType.DeepLink.value)) {
                BranchLinkHandler.handleDeepLink(this, primaryCta.link);
            }
        }
    }
}
