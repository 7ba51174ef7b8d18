// Stand-in for the Google Maps SDK's BitmapDescriptor (play-services-maps): a marker icon of the map
// stand-ins, kept as its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
