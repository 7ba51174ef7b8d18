/*
 * Connects a search action view in an options menu to a callback that gets the query text once
 * typing pauses. The host must call onCreateOptionsMenu and then onPrepareOptionsMenu, which
 * captures the SearchView. Every other method except isEmpty reads that view and throws if called
 * earlier. The latest debounced text is kept in searchText, so a later onPrepareOptionsMenu puts
 * it back and opens the view expanded.
 */
package nz.co.calribex.view

import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView
import java.util.concurrent.TimeUnit
import nz.co.calribex.R
import rx.android.schedulers.AndroidSchedulers

class SearchViewDelegate(
    private val queryHint: String,
    private val isFocused: Boolean = false,
    private var searchText: String = "",
    private val onTextChanged: (query: String) -> Unit,
) {
    private lateinit var searchView: SearchView

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_keyboard_action_search, menu)
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        searchView = menu.findItem(R.id.menu_keyboard_search)
            .actionView as KeyboardActionSearchView

        searchView.queryHint = queryHint
        // The view is expanded whenever it should start focused or has saved text, so restored
        // text is visible instead of hidden behind the icon.
        if (isFocused || searchText.isNotEmpty()) {
            searchView.isIconified = false
            searchView.isFocusable = true
            searchView.requestFocusFromTouch()
        }

        if (searchText.isNotEmpty()) {
            // With submit set to false the text is put back without a submit; the subscription
            // below is made afterwards.
            searchView.setQuery(searchText, false)
        }

        // Skip the event emitted on subscription and only react once typing pauses
        RxSearchView.queryTextChangeEvents(searchView)
            .skip(1)
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                if (!searchView.isAttachedToWindow) return@subscribe

                searchText = value.queryText().toString()
                onTextChanged(searchText)
            }
    }

    fun onBackPressed(onUnfocusSearchView: (() -> Unit)? = null): Boolean {
        // Back is consumed only when the search isn't pinned by isFocused and is expanded and
        // focused; otherwise false lets the caller handle back.
        if (!isFocused && !searchView.isIconified && searchView.hasFocus()) {
            searchView.setQuery(null, false)
            searchView.clearFocus()
            onUnfocusSearchView?.invoke()
            return true
        }
        return false
    }

    fun clear() {
        searchView.setQuery("", false)
    }

    fun focus() {
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    fun unFocus() {
        if (searchView.hasFocus()) {
            searchView.clearFocus()
        }
    }

    /**
     * The one query that is safe before onPrepareOptionsMenu, where it reports true.
     */
    fun isEmpty() =
        if (!::searchView.isInitialized) {
            true
        } else {
            searchView.query.isEmpty()
        }

    fun onDestroyOptionsMenu() = searchView.setOnQueryTextListener(null)
}
