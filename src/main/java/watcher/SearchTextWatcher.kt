package watcher

import android.text.Editable
import android.text.TextWatcher

/** A search field's text watcher: hands [onQueryChanged] the field's whole text after each change. */
class SearchTextWatcher(private val onQueryChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onQueryChanged(s?.toString().orEmpty())
    }
}
