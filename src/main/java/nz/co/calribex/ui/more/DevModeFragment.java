/*
 * Developer settings screen for the server host, proxy host and port, and switches for dev mode,
 * ignoring SSL errors and HTTP auth. bindView copies the saved Prefs values into the views. Edits
 * change only the views, and onBackPressed writes them back, but only when hasUpdates finds a
 * difference from Prefs. Saving then restarts the app process with MainActivity as the launch
 * activity. Views are bound in onViewCreated and released in onDestroyView, so the view fields can
 * be used only between those two calls.
 */
package nz.co.calribex.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.processphoenix.ProcessPhoenix;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.injection.InjectionChildFragment;
import nz.co.calribex.ui.common.BackHandler;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.TextInputDialog;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.util.logging.LogsDialog;
import nz.co.calribex.util.logging.LumberYard;

@ScreenName("Developer Mode Screen")
public class DevModeFragment extends InjectionChildFragment
                             implements TitleProvider, BackHandler {

  @Inject
  Prefs        mPrefs;
  @Inject
  LumberYard   mLumberYard;
  /**
   * These views hold the pending, unsaved values, while Prefs keeps the saved ones until
   * onBackPressed writes them.
   */
  @BindView(R.id.url_text)
  TextView     mUrlText;
  @BindView(R.id.dev_mode_switch)
  Switch       mDevModeSwitch;
  @BindView(R.id.ignore_ssl_error_switch)
  Switch       mIgnoreSslErrorSwitch;
  @BindView(R.id.use_http_auth_switch)
  Switch       mUseHttpAuthSwitch;
  @BindView(R.id.proxy_host_name_text)
  TextView     mProxyHostnameText;
  @BindView(R.id.proxy_port_text)
  TextView     mProxyPortText;
  private Unbinder unbinder;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_dev_mode;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding must happen before bindView, which writes into the bound view fields.
    unbinder = ButterKnife.bind(this, view);
    bindView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the view fields, and a second unbind on the same binding throws.
    unbinder.unbind();
  }

  @Override
  public String getTitle() {
    return getString(R.string.menu_dev_mode);
  }

  private void bindView() {
    mUrlText.setText(mPrefs.getDevModeHostName());
    mDevModeSwitch.setChecked(mPrefs.getDevModeEnabled());
    mIgnoreSslErrorSwitch.setChecked(mPrefs.getIgnoreSSLError());
    mUseHttpAuthSwitch.setChecked(mPrefs.getDevModeUseHTTPAuth());
    mProxyHostnameText.setText(mPrefs.getDevModeProxyHostName());
    // Prefs stores the port as an int, so it is shown as its decimal string; for example, 8080 is
    // shown as "8080".
    mProxyPortText.setText(Integer.toString(mPrefs.getDevModeProxyPort()));
  }

  /**
   * The dialog result only updates the label; nothing reaches Prefs until back is pressed.
   */
  @OnClick(R.id.url_container)
  void onUrlClicked() {
    final TextInputDialog dialog = new TextInputDialog(getActivity(), "Host URL",
                                                       mUrlText.getText().toString());
    dialog.setNumberOfLines(1);
    dialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
    dialog.setValueEnteredListener(new TextInputDialog.ValueListener() {
      @Override
      public void onValueEntered(final String newHostname) {
        mUrlText.setText(newHostname);
      }
    });
    dialog.createAndShow();
  }

  @OnClick(R.id.proxy_host_name_container)
  void onProxyHostNameClicked() {
    final TextInputDialog dialog = new TextInputDialog(getActivity(), "Proxy Hostname",
                                                       mProxyHostnameText.getText().toString());
    dialog.setNumberOfLines(1);
    dialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
    dialog.setValueEnteredListener(new TextInputDialog.ValueListener() {
      @Override
      public void onValueEntered(final String newProxyHostName) {
        mProxyHostnameText.setText(newProxyHostName);
      }
    });
    dialog.createAndShow();
  }

  @OnClick(R.id.proxy_port_container)
  void onProxyPortClicked() {
    final TextInputDialog dialog = new TextInputDialog(getActivity(), "Proxy Port",
                                                       mProxyPortText.getText().toString());
    // Number input class, although an empty entry is still possible; tryParse's fallback covers it
    // when saving.
    dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
    dialog.setNumberOfLines(1);
    dialog.setValueEnteredListener(new TextInputDialog.ValueListener() {
      @Override
      public void onValueEntered(final String newProxyPort) {
        mProxyPortText.setText(newProxyPort);
      }
    });
    dialog.createAndShow();
  }

  /**
   * Returns true to consume the back press after saving and restarting, and false to let the
   * caller handle back normally when nothing changed.
   */
  @Override
  public boolean onBackPressed() {
    if (hasUpdates()) {
      mPrefs.setDevModeEnabled(mDevModeSwitch.isChecked());
      mPrefs.setIgnoreSSLError(mIgnoreSslErrorSwitch.isChecked());
      mPrefs.setDevModeUseHTTPAuth(mUseHttpAuthSwitch.isChecked());
      mPrefs.setDevModeHostName(mUrlText.getText().toString());
      mPrefs.setDevModeProxyHostName(mProxyHostnameText.getText().toString());
      // Port text that cannot be parsed, such as "" or "abc", is saved as 8080.
      mPrefs.setDevModeProxyPort(tryParse(mProxyPortText.getText().toString(), 8080));
      // All six values are written before the restart is triggered, so the new process starts with
      // them.
      ProcessPhoenix.triggerRebirth(getContext(), new Intent(getActivity(), MainActivity.class));
      return true;
    } else {
      return false;
    }
  }

  @OnClick(R.id.show_logs_button)
  void onShowLogsClicked() {
    // The dialog is given the injected LumberYard to display.
    final LogsDialog dialog = new LogsDialog(getActivity(), mLumberYard);
    dialog.show();
  }

  /**
   * Any parse failure returns defaultValue: "9090" gives 9090, while "", "abc" or a number too
   * large for an int gives the default.
   */
  private int tryParse(String portFigure, int defaultValue) {
    int portNumber;
    try {
      portNumber = Integer.parseInt(portFigure);
    } catch (Exception ex) {
      portNumber = defaultValue;
    }
    return portNumber;
  }

  /**
   * Compares each saved value with what is on screen. The port is compared after parsing, so if
   * Prefs holds 8080 and the field reads "abc", the parsed value is also 8080 and the port counts
   * as unchanged.
   */
  private boolean hasUpdates() {
    return mPrefs.getDevModeEnabled() != mDevModeSwitch.isChecked()
           || mPrefs.getIgnoreSSLError() != mIgnoreSslErrorSwitch.isChecked()
           || mPrefs.getDevModeUseHTTPAuth() != mUseHttpAuthSwitch.isChecked()
           || !(mPrefs.getDevModeHostName().equals(mUrlText.getText().toString()))
           || !(mPrefs.getDevModeProxyHostName().equals(mProxyHostnameText.getText().toString()))
           || mPrefs.getDevModeProxyPort() != tryParse(mProxyPortText.getText().toString(), 8080);
  }
}
