/*
 * Binds seven views from an inflated layout onto a NewPostFragment's fields and wires one click
 * listener, then releases them in unbind. Every lookup except root_layout goes through the
 * required-view helpers, which fail when the id is missing or of the wrong type. The click-space
 * view is kept so unbind can detach its listener. unbind clears target before anything else, so
 * calling it twice throws.
 */
package nz.co.calribex.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.mention.MentionTextViewImpl;

public final class NewPostFragment_ViewBinding implements Unbinder {
  private NewPostFragment target;

  private View view2131296943;

  public NewPostFragment_ViewBinding(final NewPostFragment target, View source) {
    this.target = target;

    View view;
    target.subject = Utils.findRequiredViewAsType(source, R.id.add_subject, "field 'subject'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.write_message, "field 'message'", MentionTextViewImpl.class);
    target.priceGroup = Utils.findRequiredViewAsType(source, R.id.price_group, "field 'priceGroup'", RadioGroup.class);
    // priceContainer is kept as a plain View; no type is checked for it.
    target.priceContainer = Utils.findRequiredView(source, R.id.price_container, "field 'priceContainer'");
    target.price = Utils.findRequiredViewAsType(source, R.id.add_price, "field 'price'", TextView.class);
    // root_layout is looked up with plain findViewById, so a layout without it leaves rootLayout
    // null instead of throwing.
    target.rootLayout = source.findViewById(R.id.root_layout);
    target.baseContainer = Utils.findRequiredViewAsType(source, R.id.container_base, "field 'baseContainer'", LinearLayout.class);
    // The listener calls the fragment method by this exact name, including the $Calribex_release
    // part, so renaming it there breaks this call.
    view = Utils.findRequiredView(source, R.id.message_click_space, "method 'onMessageClickSpaceClicked$Calribex_release'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClickSpaceClicked$Calribex_release();
      }
    });
  }

  @Override
  public void unbind() {
    NewPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.message = null;
    target.priceGroup = null;
    target.priceContainer = null;
    target.price = null;
    target.rootLayout = null;
    target.baseContainer = null;

    // Detaching the listener stops later taps from calling into a fragment whose views are gone.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
