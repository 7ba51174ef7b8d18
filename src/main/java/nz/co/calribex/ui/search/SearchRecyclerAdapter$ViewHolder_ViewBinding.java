/*
 * Looks up the four views of a search result row by id and stores them in the fields of a
 * SearchRecyclerAdapter.ViewHolder. findRequiredViewAsType fails at construction if any view is
 * missing or has the wrong type. unbind nulls those same fields and may run only once.
 */
package nz.co.calribex.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import nz.co.calribex.R;

public class SearchRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecyclerAdapter.ViewHolder target;

  public SearchRecyclerAdapter$ViewHolder_ViewBinding(SearchRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_list_item_avatar, "field 'avatar'", RoundedImageView.class);
    target.primaryText = Utils.findRequiredViewAsType(source, R.id.search_list_item_primary_text, "field 'primaryText'", TextView.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.search_list_item_secondary_text, "field 'secondaryText'", TextView.class);
    // This id has no search_list_item prefix, so the row layout must declare a view under exactly
    // this name.
    target.initialText = Utils.findRequiredViewAsType(source, R.id.initialText, "field 'initialText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a repeated unbind fail at the check above instead of
    // touching a holder it no longer owns.
    this.target = null;

    target.avatar = null;
    target.primaryText = null;
    target.secondaryText = null;
    target.initialText = null;
  }
}
