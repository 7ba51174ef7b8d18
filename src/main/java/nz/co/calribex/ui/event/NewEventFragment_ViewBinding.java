/*
 * Binds a NewEventFragment to its view. The constructor sets rootLayout and baseContainer, then
 * routes clicks on message_click_space and editor actions from message_input to fragment methods.
 * unbind clears these fields and detaches both listeners, and throws if called twice.
 */
package nz.co.calribex.ui.event;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class NewEventFragment_ViewBinding implements Unbinder {
  private NewEventFragment target;

  private View view2131296943;

  private View view2131296839;

  public NewEventFragment_ViewBinding(final NewEventFragment target, View source) {
    this.target = target;

    View view;
    // Plain findViewById, unlike the required lookups, so rootLayout may be null when
    // new_event_root is absent.
    target.rootLayout = source.findViewById(R.id.new_event_root);
    target.baseContainer = Utils.findRequiredViewAsType(source, R.id.container_base, "field 'baseContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_click_space, "method 'onMessageClickSpaceClicked$Calribex_release'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClickSpaceClicked$Calribex_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_input, "method 'onEditorAction'");
    view2131296839 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    NewEventFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.baseContainer = null;

    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    ((TextView) view2131296839).setOnEditorActionListener(null);
    view2131296839 = null;
  }
}
