/*
 * Connects four buttons in an EntryFragment layout (sign up, sign in, invite code and developer
 * mode) to the fragment's single onClick handler, and undoes that in unbind. Each listener is a
 * DebouncingOnClickListener, so repeated taps in quick succession are filtered before they reach
 * onClick. The fragment tells the buttons apart by the View it receives. The view references are
 * kept only so unbind can detach the listeners.
 */
package nz.co.calribex.ui.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class EntryFragment_ViewBinding implements Unbinder {
  private EntryFragment target;

  private View view2131296501;

  private View view2131296468;

  private View view2131296371;

  private View view2131296309;

  public EntryFragment_ViewBinding(final EntryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain all
    // four buttons.
    view = Utils.findRequiredView(source, R.id.signup_button, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_button, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_code_button, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.developer_mode_button, "method 'onClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because a null target is the marker that the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
