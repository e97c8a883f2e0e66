/*
 * Builds a search bar in code: a back icon, a one-line text field and a hidden cancel button, with
 * a hidden suggestion list below them. Each text change first filters the adapter, if it is
 * Filterable, and then goes to the listener. The keyboard's search key or Enter sends a non-empty
 * query to onQueryTextSubmit. Screens attach the listener and adapter and then call showSearch,
 * showSuggestions and dismissSuggestions to control what is visible.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.seltatix.apps.nomnomstock.R;

/**
 * A search field with a suggestion list under it, used by the store and product searches. Each
 * change of the text goes to the listener (and filters a filterable suggestion adapter); the
 * keyboard's search key submits the text. The cancel button (id cancelButton) is hidden until the
 * screen shows it.
 */
public class CustomMaterialSearch extends LinearLayout {

    /** Told when the query changes and when it is submitted. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /** Whether showSearch animates; the screens pass it back to showSearch. */
    public boolean animateSearch = false;

    private final ImageView backIcon;
    private final EditText queryText;
    /**
     * The layout code never makes this visible again; a screen finds it by its id and shows it.
     */
    private final ImageView cancelButton;
    private final ListView suggestionList;
    private OnQueryTextListener listener;
    private ListAdapter adapter;
    private Activity activity;
    private MenuItem menuItem;
    private boolean submitOnClick;
    private boolean voiceSearch;

    public CustomMaterialSearch(Context context) {
        this(context, null);
    }

    /**
     * The field gets layout weight 1 with zero width, so it takes all the bar's width left over
     * after the two icons.
     */
    public CustomMaterialSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backIcon = new ImageView(context);
        bar.addView(backIcon);
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        // IME_ACTION_SEARCH gives the keyboard a search key, whose action the editor listener
        // below handles.
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelButton = new ImageView(context);
        cancelButton.setId(R.id.cancelButton);
        cancelButton.setImageResource(R.drawable.ic_close);
        cancelButton.setContentDescription(context.getString(android.R.string.cancel));
        cancelButton.setVisibility(GONE);
        bar.addView(cancelButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionList = new ListView(context);
        suggestionList.setVisibility(GONE);
        addView(suggestionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // onTextChanged runs for every edit, including setText from setQuery, so setting the query
        // from code also filters the suggestions and notifies the listener.
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            // For a hardware Enter, only the key-down submits, so one press submits once; the
            // matching key-up returns false.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                submitQuery();
                return true;
            }
            return false;
        });
    }

    /**
     * Filterable's filter runs asynchronously, so the listener is called before the new
     * suggestions are published. The listener's boolean result is ignored.
     */
    private void onQueryChanged(String text) {
        if (adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(text);
        }
        if (listener != null) {
            listener.onQueryTextChange(text);
        }
    }

    /**
     * An empty query is never submitted. TextUtils.isEmpty checks only length, so a query of just
     * spaces such as "  " is still submitted.
     */
    private void submitQuery() {
        String query = getQuery();
        if (listener != null && !TextUtils.isEmpty(query)) {
            listener.onQueryTextSubmit(query);
        }
    }

    public String getQuery() {
        return queryText.getText().toString();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** Sets the text; with submit, the text is submitted at once. */
    public void setQuery(String query, boolean submit) {
        // setText(null) leaves the field empty. The cursor is then moved to the end of the new
        // text, for example to position 5 for "pizza".
        queryText.setText(query);
        if (query != null) {
            queryText.setSelection(query.length());
        }
        if (submit) {
            submitQuery();
        }
    }

    public void setHint(String hint) {
        queryText.setHint(hint);
    }

    public void setBackIcon(Drawable icon) {
        backIcon.setImageDrawable(icon);
    }

    public void setEllipsize(boolean ellipsize) {
        queryText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    public boolean isSubmitOnClick() {
        return submitOnClick;
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }

    /**
     * A null item leaves any click listener set on the previous item in place. A tap on the item
     * shows the search using the current animateSearch value.
     */
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(item -> {
                showSearch(animateSearch);
                return true;
            });
        }
    }

    public void setSuggestionBackground(Drawable background) {
        suggestionList.setBackground(background);
    }

    /**
     * Filtering at once with the current text makes a newly set adapter show only matches for what
     * is already typed.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        suggestionList.setAdapter(adapter);
        if (adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(getQuery());
        }
    }

    /** Shows the field and puts the cursor in it; the animation flag is kept for the caller. */
    public void showSearch(boolean animate) {
        setVisibility(VISIBLE);
        queryText.requestFocus();
    }

    /**
     * Without an adapter the list stays hidden, so an empty list is never shown.
     */
    public void showSuggestions() {
        if (adapter != null) {
            suggestionList.setVisibility(VISIBLE);
        }
    }

    public void dismissSuggestions() {
        suggestionList.setVisibility(GONE);
    }

    @Override
    public void clearFocus() {
        // The text field holds the focus, so it is cleared first; clearing only this layout would
        // leave the keyboard focus in the field.
        queryText.clearFocus();
        super.clearFocus();
    }

    public void hideKeyboard() {
        // The keyboard is hidden using the text field's window token, so the field must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryText.getWindowToken(), 0);
        }
    }
}
