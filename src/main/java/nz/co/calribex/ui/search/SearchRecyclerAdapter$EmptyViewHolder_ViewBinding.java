/*
 * Connects the empty-state row's text view to an EmptyViewHolder, looking it up by id in the
 * inflated row. findRequiredViewAsType throws if that view is missing or is not a TextView.
 */
package nz.co.calribex.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class SearchRecyclerAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private SearchRecyclerAdapter.EmptyViewHolder target;

  public SearchRecyclerAdapter$EmptyViewHolder_ViewBinding(SearchRecyclerAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.search_empty_list_item_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecyclerAdapter.EmptyViewHolder target = this.target;
    // Only one unbind is allowed, because the first call nulls target and a second call then
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
