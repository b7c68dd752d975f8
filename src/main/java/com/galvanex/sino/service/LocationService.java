/*
 * Wraps one AMap location client: onCreate builds it for a single fix with address, and onDestroy
 * stops and frees it. Callers bind through bind(), take the LocationBinder from their
 * ServiceConnection, add an OnLocationListener and call startLocation. startLocation first hands
 * the internal listener to SettingLocationProvider.locate, and the AMap client starts only when
 * that call returns false. Each result is passed to every registered listener, as a fix when the
 * error code is 0 and as error text otherwise.
 */
package com.galvanex.sino.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound service over the AMap location client. Clients bind with bind(), add a listener through
 * the LocationBinder and start locating; every fix (or error) goes to all added listeners.
 */
public class LocationService extends Service {

    private AMapLocationClient locationClient;
    /**
     * Shared by the binder methods, the callback and onDestroy; a plain ArrayList with no locking.
     */
    private final List<OnLocationListener> listeners = new ArrayList<>();
    private final LocationBinder binder = new LocationBinder();

    /**
     * BIND_AUTO_CREATE creates the service on the first bind if it is not already running.
     */
    public static void bind(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, LocationService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbind(Context context, ServiceConnection connection) {
        // Must get the same connection that was passed to bind; Android throws
        // IllegalArgumentException for a connection it does not know.
        context.unbindService(connection);
    }

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is dropped without telling any listener.
            if (aMapLocation == null) {
                return;
            }
            // A copy, so a listener may remove itself while being called.
            for (OnLocationListener listener : new ArrayList<>(listeners)) {
                // Error code 0 is AMap's success value; any other code sends the error text
                // instead.
                if (aMapLocation.getErrorCode() == 0) {
                    listener.onLocationChanged(aMapLocation);
                } else {
                    listener.onLocationError(aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix with address, which carries the city name.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared first, so a result arriving afterwards reaches none; locating is
        // stopped before the client is destroyed.
        listeners.clear();
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }

    public class LocationBinder extends Binder {

        public void addLocationListener(OnLocationListener listener) {
            // Null and already added listeners are ignored, so adding one twice still gives a
            // single call per result.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeLocationListener(OnLocationListener listener) {
            listeners.remove(listener);
        }

        public void startLocation() {
            if (!SettingLocationProvider.locate(locationListener)) locationClient.startLocation();
        }
    }

    public interface OnLocationListener {

        void onLocationChanged(AMapLocation aMapLocation);

        void onLocationError(String locationInfo);
    }
}
