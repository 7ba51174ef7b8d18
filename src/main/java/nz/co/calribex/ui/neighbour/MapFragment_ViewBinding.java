/*
 * Butter Knife binding for MapFragment: the constructor looks up the map, label, progress, invite
 * list and invite container views in the source view and stores them on the fragment. It also
 * wires three buttons to fragment methods through debounced click listeners. unbind reverses all
 * of this, and it may be called only once per binding.
 */
package nz.co.calribex.ui.neighbour;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import nz.co.calribex.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * The clicked buttons are kept so that unbind can detach their listeners. The three fields pair
   * in order with the send-invite, clear and cancel buttons.
   */
  private View view7f090251;

  private View view7f090250;

  private View view7f0900a4;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when an id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_mapView, "field 'mMapView'", MapView.class);
    target.mLblNumSelected = Utils.findRequiredViewAsType(source, R.id.map_lblNumSelected, "field 'mLblNumSelected'", TextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgress'");
    target.mInviteList = Utils.findRequiredViewAsType(source, R.id.list_invite, "field 'mInviteList'", ExpandableListView.class);
    target.mContainerInvite = Utils.findRequiredView(source, R.id.container_invite_picker, "field 'mContainerInvite'");
    view = Utils.findRequiredView(source, R.id.map_btnSendInvite, "method 'performInviteRequest'");
    view7f090251 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks sends a single
    // invite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performInviteRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_btnClear, "method 'clearSelection'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_btnCancel, "method 'closeInviteView'");
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInviteView();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLblNumSelected = null;
    target.mProgress = null;
    target.mInviteList = null;
    target.mContainerInvite = null;

    // Listeners are removed so the buttons no longer hold the fragment through these anonymous
    // classes.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
