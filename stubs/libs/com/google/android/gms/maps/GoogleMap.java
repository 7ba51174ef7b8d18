// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps), which needs Google Play
// services: it keeps the camera, polygons and markers of a MapView stand-in, tells the listeners of
// camera moves and taps, and works out the visible region from the camera and the view's size.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * This does nothing here, whereas the real map shows the my-location layer and throws
     * SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom, 0, 0);
        cameraChanged();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    /**
     * This only keeps the options and nothing draws them; the real map draws the polygon and
     * returns a Polygon for it.
     */
    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        showMarkers();
        return marker;
    }

    void cameraChanged() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    void clickMap() {
        // This reports the camera's target, not the tapped point that the real map passes.
        if (mapClickListener != null) mapClickListener.onMapClick(camera.target);
    }

    /** Lays out one row for each visible marker: its title, and its info line once it has one. */
    public void showMarkers() {
        LinearLayout rows = view.markerRows;
        rows.removeAllViews();
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            LinearLayout row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            if (marker.getIcon() != null) title.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon().resourceId, 0, 0, 0);
            row.addView(title);
            TextView snippet = new TextView(view.getContext());
            snippet.setText(marker.getSnippet());
            snippet.setVisibility(marker.getSnippet() == null || marker.getSnippet().isEmpty() ? View.GONE : View.VISIBLE);
            row.addView(snippet);
            row.setOnClickListener(v -> {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            });
            rows.addView(row);
        }
    }
}
