// Stand-in for ReactiveLocationProvider (pl.charmas.android.reactivelocation, RxJava 1): location
// updates for a play-services LocationRequest, read from android.location.LocationManager.
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * The library hands the whole request to the fused provider of Google Play services; this reads
 * only priority, interval, minimum distance and update count, so a request's expiry and fastest
 * interval have no effect.
 */
public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Emits a fix each time the provider chosen for the request's priority reports one, and
     * completes after the request's number of updates. Fails with SecurityException without the
     * location permission and IllegalStateException when no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.<Location>create(subscriber -> {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            final String provider = providerFor(manager, request.getPriority());
            if (provider == null) {
                subscriber.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            final int maxUpdates = request.getMaxUpdates();
            final LocationListener listener = new LocationListener() {
                private int count;

                @Override
                public void onLocationChanged(Location location) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    subscriber.onNext(location);
                    if (++count >= maxUpdates) {
                        manager.removeUpdates(this);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
            try {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(),
                        request.getMinUpdateDistanceMeters(), listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                subscriber.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One provider stands in for the fused one's blend: GPS then network for high accuracy,
     * passive for no power, network then GPS otherwise.
     */
    private static String providerFor(LocationManager manager, int priority) {
        String[] order;
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                order = new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                order = new String[] {LocationManager.PASSIVE_PROVIDER};
                break;
            default:
                order = new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
                break;
        }
        for (String provider : order) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }
}
