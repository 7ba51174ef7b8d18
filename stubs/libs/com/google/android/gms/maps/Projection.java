// Stand-in for the Google Maps SDK's Projection (play-services-maps): the region that the camera of
// the GoogleMap stand-in shows, from its target and zoom and the view's size (Web Mercator, 256 dp
// tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    Projection(CameraPosition camera, int width, int height, float density) {
        double worldWidth = 256 * Math.pow(2, camera.zoom) * density;
        double lonSpan = Math.min(360, width / worldWidth * 360);
        double latSpan = Math.min(170, height / worldWidth * 360 * Math.cos(Math.toRadians(camera.target.latitude)));
        LatLng southwest = new LatLng(camera.target.latitude - latSpan / 2, camera.target.longitude - lonSpan / 2);
        LatLng northeast = new LatLng(camera.target.latitude + latSpan / 2, camera.target.longitude + lonSpan / 2);
        region = new VisibleRegion(new LatLng(southwest.latitude, southwest.longitude), new LatLng(southwest.latitude, northeast.longitude),
                new LatLng(northeast.latitude, southwest.longitude), new LatLng(northeast.latitude, northeast.longitude),
                new LatLngBounds(southwest, northeast));
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }
}
