/*
 * Shows a Google Map centred on the user's home point, draws neighbourhood boundary polygons, and
 * places markers for address centre points so unverified addresses can be picked and sent letter
 * invites. The map request runs only when the static lists sBoundaries and sMarkerInfos are empty;
 * its response fills them, and later views of this fragment redraw from them without a request. On
 * every camera change the markers are rebuilt: above a zoom threshold and inside an enlarged
 * viewport, markers are taken from a pool and tracked in mVisibleMarkers, and the rest are hidden
 * and returned to the pool. Each MarkerInfo keeps its own selection, and updateSelectedAddresses
 * applies the changes to mSelectedAddresses, which performInviteRequest sends. Tapping a marker
 * that holds several entries opens an expandable list of its verified users and unverified
 * addresses.
 */
package nz.co.calribex.ui.neighbour;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.injection.InjectionChildFragment;
import nz.co.calribex.model.User;
import nz.co.calribex.model.map.Boundary;
import nz.co.calribex.model.map.CenterPoint;
import nz.co.calribex.model.map.MapAddress;
import nz.co.calribex.model.map.Point;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.neighbourhood.MapRequest;
import nz.co.calribex.services.neighbourhood.MapResponse;
import nz.co.calribex.services.registration.LetterInviteRequest;
import nz.co.calribex.services.registration.LetterInviteRequest.LetterInvitee;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Function;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.analytics.ScreenName;

import timber.log.Timber;

/**
 * mMap stays null until onMapReady runs after getMapAsync, so any method that touches mMap is
 * reached only from onMapReady or from listeners it registers.
 */
@ScreenName("Locations Screen")
public class MapFragment extends InjectionChildFragment implements TitleProvider, OnMapReadyCallback {
    private final static String TAG = MapFragment.class.getSimpleName();
    /**
     * Zoom level applied by centerMap every time the camera is moved to the home point.
     */
    private static final int START_ZOOM = 18;
    /**
     * Markers are drawn only while the camera zoom is strictly greater than this, so they show at
     * START_ZOOM 18 and all hide once the user zooms out to 17.25 or lower.
     */
    private static final float HIDE_MARKERS_AT_ZOOM = 17.25f;
    /**
     * Group positions in the invite list: group 0 lists the tapped marker's verified users and
     * group 1 its unverified addresses.
     */
    private static final int SECTION_VERIFIED = 0;
    private static final int SECTION_UNVERIFIED = 1;

    /**
     * Static, so the polygons outlive this view and this fragment instance; only a successful map
     * response adds to it.
     */
    private static ArrayList<PolygonOptions> sBoundaries = new ArrayList<>();
    /**
     * Static infos for every centre point, including their selection state; an empty list tells
     * onMapReady that no map data has loaded yet, and a map response replaces the whole list.
     */
    private static List<MarkerInfo> sMarkerInfos = new ArrayList<>();

    @BindView(R.id.map_mapView)
    MapView mMapView;
    @BindView(R.id.progress_container)
    View mProgress;
    @BindView(R.id.container_invite_picker)
    View mContainerInvite;
    @BindView(R.id.list_invite)
    ExpandableListView mInviteList;
    @BindView(R.id.map_lblNumSelected)
    TextView mLblNumSelected;

    @Inject
    Prefs mPrefs;

    /**
     * Addresses selected across all infos. It is built from each info's selection changes, its
     * size drives the caption, and performInviteRequest sends it.
     */
    private ArrayList<MapAddress> mSelectedAddresses = new ArrayList<>();

    private GoogleMap mMap;
    /**
     * Set when the slide-up animation starts and cleared when the slide-down ends; map taps and
     * single-entry marker taps use it to decide whether to close the panel.
     */
    private boolean mInviteListShown;
    /**
     * Holds hidden markers for reuse, up to 1000. onDestroyView replaces it because pooled markers
     * belong to the map that was just destroyed.
     */
    private Pools.SynchronizedPool<Marker> mMarkerPool = new Pools.SynchronizedPool<>(1000);
    /**
     * Each marker currently shown, mapped to its info. containsValue on this map is how the code
     * tests whether an info is on screen, and each call scans every entry.
     */
    private Map<Marker, MarkerInfo> mVisibleMarkers = new HashMap<>();
    /**
     * True while an invite request is in flight; clearSelection does nothing during that time so
     * the selection stays as it was sent.
     */
    private boolean mPostingInvites;
    /**
     * Last tapped marker; the adapter reaches that marker's info only by looking it up in
     * mVisibleMarkers.
     */
    private Marker mSelectedMarker;
    private Unbinder unbinder;

    @Override
    public String getTitle() {
        return getString(R.string.menu_invite_letter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.map_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before anything below touches them; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // INVISIBLE keeps the panel's layout space while hiding it until showInviteView's
        // animation begins.
        mContainerInvite.setVisibility(View.INVISIBLE);

        mInviteList.setAdapter(new InviteListAdapter());
        // Removing the indicator hides the expand arrows; getGroupView expands each group itself.
        mInviteList.setGroupIndicator(null);

        MapsInitializer.initialize(getActivity());
        // MapView needs its lifecycle forwarded. onResume, onPause, onDestroyView and onLowMemory
        // below do this.
        mMapView.onCreate(savedInstanceState);
        // The map is delivered later to onMapReady, which does the rest of the setup.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // With no map, Play Services availability is checked and an error dialog is shown if it
        // fails; either way no listeners or data are set up.
        if(mMap == null) {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
            if(status != ConnectionResult.SUCCESS) {
                int requestCode = 1122;
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), requestCode);
                dialog.show();
            }
            return;
        }

        // Any camera change, including the move made by centerMap below, recomputes which markers
        // are visible.
        mMap.setOnCameraChangeListener(new MapCameraChangeListener());
        mMap.setOnMarkerClickListener(new MapMarkerClickListener());

        mMap.setOnMapClickListener(new OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(mInviteListShown)
                    closeInviteView();
            }
        });

        mMap.setMyLocationEnabled(false);

        // This instance's selection list is rebuilt from the selection held by the shared infos.
        mSelectedAddresses.clear();
        // Clearing mSelectedAtStart first makes every current selection count as newly added, so
        // the fresh list is rebuilt from scratch; an info with two selected addresses adds both.
        for(MarkerInfo info : sMarkerInfos) {
            info.mSelectedAtStart.clear();
            info.updateSelectedAddresses(mSelectedAddresses);
        }

        updateNeighboursSelectedText();

        // Load the map boundaries and markers
        if(sMarkerInfos.size() == 0) {
            // First view with no loaded data fetches it; the progress view covers the map until
            // the listener answers.
            requestLoadMap();
        }
        else {
            // Data already loaded: polygons must be added again because this map is new and has
            // none.
            centerMap();

            for(PolygonOptions polygonOptions : sBoundaries) {
                mMap.addPolygon(polygonOptions);
            }
            renderMarkersForViewport();
        }
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Forwards destroy to the MapView; the markers it owned can no longer be used, which is
        // why the pool and the visible map are reset next.
        mMapView.onDestroy();

        // Infos drop their Marker references because those markers belong to this view's map.
        mMarkerPool = new Pools.SynchronizedPool<>(1000);
        mVisibleMarkers.clear();
        for(MarkerInfo info : sMarkerInfos) {
            info.setMarker(null);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        // ButterKnife sets bound fields to null on unbind, so the call is forwarded only while the
        // view is bound.
        if(mMapView != null)
            mMapView.onLowMemory();
        super.onLowMemory();
    }

    @OnClick(R.id.map_btnSendInvite)
    void performInviteRequest() {
        // An empty selection shows an alert instead of sending a request.
        if(mSelectedAddresses.size() > 0) {
            // Blocks clearSelection until LetterInviteRequestListener resets this flag on success
            // or failure.
            mPostingInvites = true;
            mProgress.setVisibility(View.VISIBLE);

            ArrayList<LetterInvitee> invitees = new ArrayList<>();
            for(MapAddress addr : mSelectedAddresses) {
                // Each selected address becomes one invitee identified by its id.
                invitees.add(new LetterInvitee(addr.id, true));
            }

            LetterInviteRequest request = new LetterInviteRequest(invitees);
            // The result arrives in LetterInviteRequestListener, which updates marker types and
            // clears the selection.
            getSpiceManager().execute(request, request.createCacheKey(), -1L, new LetterInviteRequestListener());
        }
        else {
            AlertUtils.simpleMessageAlert(getActivity(), getString(R.string.map_alert_no_neighbours));
        }
    }

    private void updateNeighboursSelectedText() {
        // Picks the caption by count: 0 uses the zero string, 1 the single string, and for example
        // 3 formats the many string with 3.
        int size = mSelectedAddresses.size();
        String caption = "";
        if(size == 1) {
            caption = getString(R.string.map_neighbours_one);
        }
        else if(size > 1) {
            caption = String.format(getString(R.string.map_neighbours_many), size);
        }
        else {
            caption = getString(R.string.map_neighbours_zero);
        }

        mLblNumSelected.setText(caption);
    }

    @OnClick(R.id.map_btnClearSelection)
    void clearSelection() {
        // Ignored while invites are posting so the sent selection is not lost before the success
        // handler reads it.
        if(mPostingInvites)
            return;

        // Both lists are cleared so a later updateSelectedAddresses sees no difference; on-screen
        // markers are redrawn so they show their type icon again.
        for(MarkerInfo info : sMarkerInfos) {
            if(info.isSelected()) {
                info.mSelectedAtEnd.clear();
                info.mSelectedAtStart.clear();

                if(mVisibleMarkers.containsValue(info)) {
                    updateMarker(info.getMarker(), info);
                }
            }
        }

        // The shared list is emptied directly instead of through each info's differences, which
        // the cleared lists above no longer hold.
        mSelectedAddresses.clear();

        updateNeighboursSelectedText();
    }

    private void showInviteView() {
        // If the animation fails to load, the panel stays hidden and the flag stays false.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        if (anim != null) {
            anim.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility and the flag are set when the slide starts so the panel is seen
                    // moving in.
                    mContainerInvite.setVisibility(View.VISIBLE);
                    mInviteListShown = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            mContainerInvite.startAnimation(anim);
        }
    }

    @OnClick(R.id.invite_btnClose)
    void closeInviteView() {
        // The panel stays visible and the flag stays true until the slide-down finishes.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        if (anim != null) {
            anim.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mContainerInvite.setVisibility(View.INVISIBLE);
                    mInviteListShown = false;
                }
            });
            mContainerInvite.startAnimation(anim);
        }
    }

    private void requestLoadMap() {
        mProgress.setVisibility(View.VISIBLE);

        // The map moves to home before the request so the user sees their area while data loads.
        centerMap();

        MapRequest request = new MapRequest();
        getSpiceManager().execute(request, request.createCacheKey(), -1L, new NBMapRequestListener());
    }

    private void centerMap() {
        // The home point comes from preferences; it is also the point MarkerInfo compares against
        // to mark MY_HOME.
        Point homePt = mPrefs.getHomePoint();
        LatLng centerPoint = new LatLng(homePt.lat, homePt.lon);

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, START_ZOOM));
    }

    private void renderMarkersForViewport() {
        // Nothing to draw before the map data has loaded.
        if(sMarkerInfos.size() == 0)
            return;

        Long startTime = System.currentTimeMillis();
        int removeCount = 0;
        int addCount = 0;
        // The visible region is enlarged by 100 percent, half on each side, so markers just off
        // screen are already placed when the user pans.
        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        bounds = resizeBoundsByPercentage(bounds, 100);

        // When zoomed out, every info takes the hide branch below, so all markers go back to the
        // pool.
        final boolean zoomed = mMap.getCameraPosition().zoom > HIDE_MARKERS_AT_ZOOM;

        for(MarkerInfo info : sMarkerInfos) {
            LatLng pt = new LatLng(info.getCenterPoint().lat, info.getCenterPoint().lon);
            // An info inside the area while zoomed gets a marker if it lacks one; any other info
            // that has one loses it.
            if(zoomed && bounds.contains(pt)) {
                if(!mVisibleMarkers.containsValue(info)) {
                    // A pooled marker is restyled for this info and made visible again; an empty
                    // pool means a new marker is built from MarkerOptions and added to the map.
                    Marker marker = mMarkerPool.acquire();
                    if(marker == null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.draggable(false);
                        updateMarker(markerOptions, info);

                        marker = mMap.addMarker(markerOptions);
                    }
                    else {
                        updateMarker(marker, info);
                        marker.setVisible(true);
                    }

                    info.setMarker(marker);
                    mVisibleMarkers.put(marker, info);
                    addCount++;
                }
            }
            else {
                if(mVisibleMarkers.containsValue(info)) {
                    Marker marker = info.getMarker();
                    mVisibleMarkers.remove(marker);
                    // Hidden markers stay on the map, which is what lets the pool hand them out
                    // again.
                    marker.setVisible(false);

                    info.setMarker(null);
                    mMarkerPool.release(marker);
                    removeCount++;
                }
            }
        }

        Timber.d("Added %d markers, removed %d markers in %d ms.", addCount, removeCount, System.currentTimeMillis() - startTime);
    }

    private LatLngBounds resizeBoundsByPercentage(LatLngBounds bounds, int percentage) {
        // Worked example: a region 0.01 degrees wide at 100 percent gives unit 0.0001 and 0.005
        // added on each side, so the result is 0.02 wide around the same centre.
        double lngDiff = getPositivePointDifference(bounds.northeast.longitude, bounds.southwest.longitude);
        double unit = lngDiff / 100;
        double additionalLongitude = (unit * percentage) / 2;

        double latDiff = getPositivePointDifference(bounds.southwest.latitude, bounds.northeast.latitude);
        unit = latDiff / 100;
        double additionalLat = (unit * percentage) / 2;

        return new LatLngBounds(new LatLng(bounds.southwest.latitude - additionalLat, bounds.southwest.longitude - additionalLongitude), new LatLng(bounds.northeast.latitude + additionalLat, bounds.northeast.longitude + additionalLongitude));
    }

    private double getPositivePointDifference(double a, double b) {
        return Math.abs(a - b);
    }

    /**
     * Takes Object so the same styling applies to a live Marker and to MarkerOptions for a new
     * one; other types compute the text and change nothing.
     */
    private void updateMarker(Object markerObj, MarkerInfo markerInfo) {
        String name = "";
        String description = "";
        int iconResId = -1;

        // Title: several entries show a count; a single verified user shows the name and address;
        // a single unverified address shows its name, plus a recently invited snippet when its
        // status is invited. No entries leave both empty.
        if (markerInfo.getTotalCount() > 1) {
            name = String.format(getString(R.string.marker_many), markerInfo.getTotalCount());
        }
        else if(markerInfo.mVerifiedUsers.size() > 0) {
            name = markerInfo.mVerifiedUsers.get(0).getFullName();
            description = markerInfo.mVerifiedUsers.get(0).addressString;
        }
        else if(markerInfo.mUnverifiedAddr.size() > 0) {
            name = markerInfo.mUnverifiedAddr.get(0).name;
            if(markerInfo.mUnverifiedAddr.get(0).verifiedStatus.equals("invited")) {
                description = getString(R.string.lbl_recently_invited);
            }
        }

        // A selected info always shows the selection icon, whatever its type.
        if(markerInfo.isSelected()) {
            iconResId = R.drawable.ic_map_select;
        }
        else {
            switch (markerInfo.mType) {
                case MY_HOME:
                    iconResId = R.drawable.ic_map_home;
                    break;
                case INVITED:
                    iconResId = R.drawable.ic_map_invited;
                    break;
                case VERIFIED:
                    iconResId = R.drawable.ic_map_member;
                    break;
                case UNVERIFIED:
                    iconResId = R.drawable.ic_map_unverified;
                    break;
            }
        }

        LatLng pt = new LatLng(markerInfo.getCenterPoint().lat, markerInfo.getCenterPoint().lon);

        // Can be either a Marker or a MarkerOptions
        if(markerObj instanceof Marker) {
            Marker marker = (Marker) markerObj;
            marker.setTitle(name);
            marker.setSnippet(description);
            marker.setIcon(BitmapDescriptorFactory.fromResource(iconResId));
            marker.setPosition(pt);
        }
        else if(markerObj instanceof MarkerOptions) {
            MarkerOptions markerOptions = (MarkerOptions) markerObj;
            markerOptions.position(pt);
            markerOptions.title(name);
            markerOptions.snippet(description);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResId));
        }
    }

    /**********
     * INNER CLASSES
     **********/
    private class MapCameraChangeListener implements OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition position) {
            // Each camera change scans every info, so the cost grows with the number of centre
            // points.
            renderMarkersForViewport();
        }

    }

    private class NBMapRequestListener implements RequestListener<MapResponse> {

        @Override
        public void onRequestFailure(SpiceException error) {
            // On failure the static lists stay empty, so the next onMapReady requests the map
            // again.
            AlertUtils.logSpiceException("Map Error", error);
            mProgress.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onRequestSuccess(MapResponse result) {
            // With a null result or null bounds, parsing is skipped but the existing polygons and
            // markers are still drawn and the progress view hidden.
            if(result != null && result.bounds != null) {
                for(Boundary boundary : result.bounds) {
                    PolygonOptions opts = new PolygonOptions();
                    // Stroke and fill share a colour; the fill alpha of 50 out of 255 lets the map
                    // show through.
                    opts.strokeColor(Color.argb(255, 255, 140, 0));
                    opts.fillColor(Color.argb(50, 255, 140, 0));

                    for(Point pt : boundary) {
                        LatLng latLng = new LatLng(pt.lat, pt.lon);
                        opts.add(latLng);
                    }
                    sBoundaries.add(opts);
                }

                // The home point is read once and passed to every new MarkerInfo for its MY_HOME
                // test.
                final Point homePoint = mPrefs.getHomePoint();
                // Replaces the whole static list, so no earlier infos or their selections survive
                // a new response.
                sMarkerInfos = CollectionUtils.transform(result.centerPoint, new Function<CenterPoint, MarkerInfo>() {
                    @Override
                    public MarkerInfo apply(CenterPoint cp) {
                        return new MarkerInfo(cp, homePoint);
                    }
                });
            }

            //display all the data
            for(PolygonOptions opts : sBoundaries) {
                mMap.addPolygon(opts);
            }

            // Draws markers from the new list for the current viewport.
            renderMarkersForViewport();

            mProgress.setVisibility(View.INVISIBLE);
        }

    }

    private class LetterInviteRequestListener implements RequestListener<ResultResponse> {

        @Override
        public void onRequestFailure(SpiceException error) {
            AlertUtils.logSpiceException("Letter Invite Error", error);
            mPostingInvites = false;
            mProgress.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onRequestSuccess(ResultResponse result) {
            mProgress.setVisibility(View.INVISIBLE);

            // Marking sent addresses invited makes their list rows show the recently invited label
            // and hide the checkbox.
            for(MapAddress addr : mSelectedAddresses) {
                addr.verifiedStatus = "invited";
            }

            // Selected infos become INVITED; this must run before clearSelection because it
            // depends on isSelected.
            for(MarkerInfo info : sMarkerInfos) {
                if(info.isSelected()) {
                    info.mType = CPType.INVITED;
                    info.getCenterPoint().verifiedStatus = "invited";
                }
            }

            // Reset before clearSelection, which returns at once while the flag is set.
            mPostingInvites = false;
            clearSelection();

            updateNeighboursSelectedText();
        }

    }

    private class MapMarkerClickListener implements OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            mSelectedMarker = marker;
            // The tapped marker is on screen, so its info comes from mVisibleMarkers.
            MarkerInfo info = mVisibleMarkers.get(marker);

            // A marker with more than one entry opens the list, refreshed first so it shows this
            // marker's entries.
            if(info.getTotalCount() > 1) {
                // Trigger InviteListAdapter to refresh
                ((InviteListAdapter) mInviteList.getExpandableListAdapter()).notifyDataSetChanged();

                showInviteView();
            }
            else {
                if(mInviteListShown)
                    closeInviteView();

                // A single-entry marker of type UNVERIFIED toggles its only address; other
                // single-entry types only close the panel.
                if(info.mType == CPType.UNVERIFIED) {
                    MapAddress addr = info.mUnverifiedAddr.get(0);
                    if(info.isSelected()) {
                        info.setAddressSelected(addr, false);
                    }
                    else {
                        info.setAddressSelected(addr, true);
                    }

                    info.updateSelectedAddresses(mSelectedAddresses);
                    updateMarker(marker, info);

                    updateNeighboursSelectedText();
                }
            }

            // Returning false keeps the map's default tap behaviour, which moves the camera to the
            // marker and opens its info window.
            return false;
        }

    }

    /**********
     * INNER CLASSES (Class)
     **********/
    private static class MarkerInfo {
        /**
         * The centre point from the response; the invite success handler writes its status.
         */
        private final CenterPoint mCenterPoint;
        /**
         * The marker showing this info, or null while it is off screen, pooled, or its view
         * destroyed.
         */
        private Marker mMarker;

        /**
         * Set in the constructor and changed to INVITED after a successful invite.
         */
        public CPType mType;
        /**
         * Selection at the last call to updateSelectedAddresses; the difference from
         * mSelectedAtEnd is what that call applies.
         */
        public ArrayList<MapAddress> mSelectedAtStart;
        /**
         * Current selection of this info's unverified addresses.
         */
        public ArrayList<MapAddress> mSelectedAtEnd;
        public ArrayList<User> mVerifiedUsers;
        public ArrayList<MapAddress> mUnverifiedAddr;

        public MarkerInfo(CenterPoint centerPoint, Point homePoint) {
            mCenterPoint = centerPoint;

            mVerifiedUsers = new ArrayList<>();
            mUnverifiedAddr = new ArrayList<>();
            mSelectedAtStart = new ArrayList<>();
            mSelectedAtEnd = new ArrayList<>();

            // An address with verified users contributes all of them and is not listed itself; the
            // rest become unverified entries. One address with two users plus one empty address
            // gives a total count of 3.
            for(MapAddress addr : centerPoint.addresses) {
                if(addr.verifiedUsers.size() > 0) {
                    mVerifiedUsers.addAll(addr.verifiedUsers);
                }
                else {
                    mUnverifiedAddr.add(addr);
                }
            }

            // Precedence is home point first, then invited status, then any verified user, else
            // unverified.
            boolean isInvited = centerPoint.verifiedStatus.equals("invited");
            if(homePoint.lat == centerPoint.lat && homePoint.lon == centerPoint.lon) {
                mType = CPType.MY_HOME;
            }
            else if(isInvited) {
                mType = CPType.INVITED;
            }
            else if(mVerifiedUsers.size() > 0) {
                mType = CPType.VERIFIED;
            }
            else {
                mType = CPType.UNVERIFIED;
            }
        }

        public int getTotalCount() {
            return mVerifiedUsers.size() + mUnverifiedAddr.size();
        }

        /**
         * Adding keeps the list free of duplicates; removing an address that isn't present changes
         * nothing.
         */
        public void setAddressSelected(MapAddress addr, boolean selected) {
            if(selected) {
                if(!mSelectedAtEnd.contains(addr)) {
                    mSelectedAtEnd.add(addr);
                }
            }
            else {
                if(mSelectedAtEnd.contains(addr)) {
                    mSelectedAtEnd.remove(addr);
                }
            }
        }

        public boolean isAddressSelected(MapAddress addr) {
            return mSelectedAtEnd.contains(addr);
        }

        public boolean isSelected() {
            return mSelectedAtEnd != null && mSelectedAtEnd.size() > 0;
        }

        /**
         * Example: start {A,B} and end {B,C} give toAdd {C} and toRemove {A}, so the shared list
         * loses A and gains C, and start becomes {B,C}; calling again with no change adds and
         * removes nothing.
         */
        public void updateSelectedAddresses(List<MapAddress> allAddresses) {
            ArrayList<MapAddress> toAdd = new ArrayList<>();
            toAdd.addAll(mSelectedAtEnd);
            toAdd.removeAll(mSelectedAtStart);

            ArrayList<MapAddress> toRemove = new ArrayList<>();
            toRemove.addAll(mSelectedAtStart);
            toRemove.removeAll(mSelectedAtEnd);

            // removeAll drops every equal occurrence, so duplicates in the shared list are removed
            // together.
            allAddresses.removeAll(toRemove);
            allAddresses.addAll(toAdd);

            mSelectedAtStart.clear();
            mSelectedAtStart.addAll(mSelectedAtEnd);
        }

        public CenterPoint getCenterPoint() {
            return mCenterPoint;
        }

        public Marker getMarker() {
            return mMarker;
        }

        public void setMarker(Marker marker) {
            mMarker = marker;
        }

    }

    private class InviteListAdapter extends BaseExpandableListAdapter {

        public InviteListAdapter() {
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Children come from the info of the last tapped marker: verified users in group 0,
            // unverified addresses in group 1.
            MarkerInfo info = mVisibleMarkers.get(mSelectedMarker);

            switch (groupPosition) {
                case SECTION_UNVERIFIED:
                    return info.mUnverifiedAddr.get(childPosition);
                case SECTION_VERIFIED:
                    return info.mVerifiedUsers.get(childPosition);
            }
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Every id is 0, matching hasStableIds returning false.
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.map_invite_list_item, null);
            }

            final MarkerInfo info = mVisibleMarkers.get(mSelectedMarker);

            TextView lblTitle = (TextView) convertView.findViewById(R.id.lbl_title);
            TextView lblSubtitle = (TextView) convertView.findViewById(R.id.lbl_subtitle);

            ImageView imgAvatar = (ImageView) convertView.findViewById(R.id.imgAvatar);
            TextView imgCaption = (TextView) convertView.findViewById(R.id.imgCaption);
            final CheckBox cbSelected = (CheckBox) convertView.findViewById(androidx.appcompat.R.id.checkbox);

            // Old listeners are detached before setChecked so a recycled row does not report the
            // new address's state to the previous address.
            convertView.setOnClickListener(null);
            cbSelected.setOnCheckedChangeListener(null);

            if(groupPosition == SECTION_UNVERIFIED) {
                final MapAddress addr = (MapAddress) getChild(groupPosition, childPosition);

                imgAvatar.setVisibility(View.INVISIBLE);

                // Invited addresses show a label and no checkbox, so they can't be selected again
                // from the list.
                if (addr.verifiedStatus.equals("invited")) {
                    lblSubtitle.setVisibility(View.VISIBLE);
                    cbSelected.setVisibility(View.GONE);

                    lblSubtitle.setText(getString(R.string.lbl_recently_invited));
                } else {
                    lblSubtitle.setVisibility(View.GONE);
                    cbSelected.setVisibility(View.VISIBLE);
                    cbSelected.setChecked(info.isAddressSelected(addr));

                    // Tapping anywhere on the row flips the checkbox, which runs the change
                    // listener below.
                    convertView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            cbSelected.setChecked(!cbSelected.isChecked());
                        }

                    });

                    cbSelected.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Order: record the choice, redraw the marker icon, apply the change
                            // to the shared list, then update the caption.
                            info.setAddressSelected(addr, isChecked);

                            updateMarker(mSelectedMarker, info);

                            info.updateSelectedAddresses(mSelectedAddresses);

                            updateNeighboursSelectedText();
                        }
                    });
                }

                lblTitle.setText(addr.name);
            }
            else if(groupPosition == SECTION_VERIFIED) {
                final User user = (User) getChild(groupPosition, childPosition);

                // Verified rows show an avatar and no checkbox, so verified users are never
                // selectable.
                imgAvatar.setVisibility(View.VISIBLE);
                lblSubtitle.setVisibility(View.VISIBLE);
                cbSelected.setVisibility(View.GONE);

                lblTitle.setText(user.getFullName());
                lblSubtitle.setText(user.addressString);

                ImageUtils.displayAvatarImage(user, imgAvatar, null, imgCaption);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            MarkerInfo info = mVisibleMarkers.get(mSelectedMarker);

            switch (groupPosition) {
                case SECTION_UNVERIFIED:
                    return info.mUnverifiedAddr.size();
                case SECTION_VERIFIED:
                    return info.mVerifiedUsers.size();
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public int getGroupCount() {
            MarkerInfo info = mVisibleMarkers.get(mSelectedMarker);
            // No tapped marker, or a marker no longer on screen, yields no groups and an empty
            // list.
            if(mSelectedMarker == null || info == null)
                return 0;

            return 2;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // An empty group renders as a blank view so its header is hidden; any other group is
            // expanded here, since the list shows no arrows to open it.
            if(getChildrenCount(groupPosition) <= 0 || mSelectedMarker == null)
                return new View(getActivity());

            ((ExpandableListView) parent).expandGroup(groupPosition);

            View view = getActivity().getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
            TextView lblTitle = (TextView) view.findViewById(android.R.id.text1);
            // The header size is read from a dimension resource and applied in pixels.
            lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.lbl_header_fontSize));
            if(groupPosition == SECTION_UNVERIFIED)
                lblTitle.setText(getString(R.string.section_unverified));
            else if(groupPosition == SECTION_VERIFIED)
                lblTitle.setText(getString(R.string.section_verified));

            lblTitle.setBackgroundColor(getResources().getColor(R.color.gray_background));

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Marker categories used for icons and selectability; MarkerInfo's constructor picks one and
     * invite success switches selected infos to INVITED.
     */
    private enum CPType {
        MY_HOME, INVITED, VERIFIED, UNVERIFIED
    }

}
