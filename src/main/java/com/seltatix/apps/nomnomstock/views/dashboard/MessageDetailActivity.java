/*
 * Shows one news message passed in through start, which wraps the NewsItem with Parceler under the
 * key "message". onCreate unwraps it into newsItem, shows its text and marks it read; if the
 * message has a creation date, the title shows its short month and day. Signed-in users get a
 * delete action, whose completion callback leaves the screen.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.MessageManager;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.messageDetail)
    NomNomTextView messageDetail;

    NewsItem newsItem;

    public static void start(Activity activity, NewsItem newsItem) {
        Bundle args = new Bundle();
        args.putParcelable("message", org.parceler.Parcels.wrap(newsItem));
        ActivityNavigator.open(activity, MessageDetailActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        loadMessage();

        // Must follow loadMessage, since that call is what sets newsItem.
        MessageManager.markAsRead(this.newsItem);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(SessionManager.getInstance().isLoggedIn())
        {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.message_delete, menu);

            MenuItem menuItem = menu.findItem(R.id.messageDelete);
            // The listener goes on the action view because a custom action view handles its own
            // clicks rather than reaching onOptionsItemSelected.
            View view = menuItem.getActionView();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteMessage();
                }
            });

        }

        // Returns true whether or not the delete item was added.
        return true;
    }


    private void deleteMessage()
    {
        MessageManager.deleteMessage(this, this.newsItem, new Runnable() {
            @Override
            public void run()
            {
                // Leaves the screen through the normal back path once MessageManager runs this
                // callback.
                onBackPressed();
            }
        });
    }



    private void loadMessage() {
        NewsItem newsItem = (NewsItem) org.parceler.Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("message"));
        this.newsItem = newsItem;
        messageDetail.setText(newsItem.getMessage());

        // Without a creation date, the screen keeps whatever title it already had.
        if(this.newsItem.getCreatedAt() != null)
        {
            setScreenTitle(DateFormatter.format(this.newsItem.getCreatedAt(), DateFormatter.DateFormatStyle.ShortMonthAndDay));
        }
    }

    @Override
    protected boolean showsHomeUp() {
        return true;
    }
}
