/*
 * A SearchView that hides the soft keyboard when the user presses search or Enter, and that
 * collapses to its icon whenever its query is set to empty text.
 */
package nz.co.calribex.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import nz.co.calribex.R
import nz.co.calribex.util.UiUtils

class KeyboardActionSearchView : SearchView {

    /**
     * Both shorter constructors default the style attribute to the SearchView style instead of 0.
     */
    constructor(context: Context) : this(context, null, R.attr.searchViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.searchViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val searchTextView = findViewById<EditText>(R.id.search_src_text)
        // Setting this listener replaces any editor-action listener already set on the inner text
        // field; returning true marks the action as consumed.
        searchTextView.setOnEditorActionListener { v, actionId, event ->
            when {
                actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) -> {
                    UiUtils.closeSoftKeyboard(context, v)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun setQuery(query: CharSequence?, submit: Boolean) {
        super.setQuery(query, submit)
        // An empty or null query collapses the view to its icon, and any other text expands it.
        setIconified(TextUtils.isEmpty(query))
    }
}
