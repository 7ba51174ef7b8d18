/*
 * Connects a DevModeFragment to its inflated layout. The constructor looks up six views by id and
 * assigns them to the fragment's fields. It then finds four clickable views and attaches listeners
 * that forward taps to onUrlClicked, onProxyHostNameClicked, onProxyPortClicked and
 * onShowLogsClicked. unbind reverses all of this, nulling the fragment's fields and detaching each
 * listener. Each instance supports exactly one unbind, and the target field serves as the "still
 * bound" flag.
 */
package nz.co.calribex.ui.more;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class DevModeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null means this binding has already been released.
   */
  private DevModeFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener later.
   */
  private View view7f0a014e;

  private View view7f0a00f0;

  private View view7f0a00f2;

  private View view7f0a00c7;

  public DevModeFragment_ViewBinding(final DevModeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error quoting the description string if the id is missing or the
    // view has the wrong type.
    target.mUrlText = Utils.findRequiredViewAsType(source, R.id.url_text, "field 'mUrlText'", TextView.class);
    target.mDevModeSwitch = Utils.findRequiredViewAsType(source, R.id.dev_mode_switch, "field 'mDevModeSwitch'", Switch.class);
    target.mIgnoreSslErrorSwitch = Utils.findRequiredViewAsType(source, R.id.ignore_ssl_error_switch, "field 'mIgnoreSslErrorSwitch'", Switch.class);
    target.mUseHttpAuthSwitch = Utils.findRequiredViewAsType(source, R.id.use_http_auth_switch, "field 'mUseHttpAuthSwitch'", Switch.class);
    target.mProxyHostnameText = Utils.findRequiredViewAsType(source, R.id.proxy_host_name_text, "field 'mProxyHostnameText'", TextView.class);
    target.mProxyPortText = Utils.findRequiredViewAsType(source, R.id.proxy_port_text, "field 'mProxyPortText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.url_container, "method 'onUrlClicked'");
    view7f0a014e = view;
    // The debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUrlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.proxy_host_name_container, "method 'onProxyHostNameClicked'");
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProxyHostNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.proxy_port_container, "method 'onProxyPortClicked'");
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProxyPortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_logs_button, "method 'onShowLogsClicked'");
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowLogsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DevModeFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrlText = null;
    target.mDevModeSwitch = null;
    target.mIgnoreSslErrorSwitch = null;
    target.mUseHttpAuthSwitch = null;
    target.mProxyHostnameText = null;
    target.mProxyPortText = null;

    // Removing the listeners drops their captured reference to the fragment.
    view7f0a014e.setOnClickListener(null);
    view7f0a014e = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}
