// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (play-services-maps), whose real one
// needs Google Play services: marker icons from drawable resources.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
