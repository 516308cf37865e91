/*
 * Obtains one device position through Android's LocationManager and hands it, with a
 * reverse-geocoded address line, to a single callback. requestLocation first cancels any earlier
 * request, checks permissions and providers, and then either uses a cached fix or waits for one
 * update on the main looper. deliver resolves the address on a worker thread and posts the result
 * back. requestId acts as a generation counter that lets stopLocation or a newer request discard a
 * result still in flight. The callback field is cleared before each notification, so each request
 * reports at most once.
 */
package com.lansator.bst.biz.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocation;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取一次当前位置，连同地址交给回调。位置来自系统的定位服务（没有权限或没有可用的
 * 定位源时回调失败）；coorType 是服务端要的坐标系，系统给出的是 WGS-84 坐标。
 */
public class LocationHelper {

    /**
     * Runs result delivery on the main thread, whichever thread did the geocoding.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept after a request so that stopUpdates can remove the pending listener later.
     */
    private LocationManager locationManager;
    /**
     * Non-null only while a single update is outstanding; stopUpdates clears it.
     */
    private LocationListener pendingListener;
    /**
     * Consumed by fail or deliver, which null it before notifying; null means nothing is waiting
     * for a result.
     */
    private LocationCallback callback;
    /**
     * Incremented by every stopLocation, and also by requestLocation through its call to
     * stopLocation. A posted result runs only if the value it captured still matches.
     */
    private int requestId;

    /**
     * 开始定位，结果只回调一次
     *
     * @param coorType 坐标系，如 "bd09ll"
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, String coorType, LocationCallback callback) {
        // Cancels a previous listener and bumps requestId, so an older request can no longer call
        // back.
        stopLocation();
        this.callback = callback;
        final Context appContext = context.getApplicationContext();
        // Fails only when both fine and coarse permission are denied; either one alone is enough
        // to continue.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail();
            return;
        }
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            fail();
            return;
        }
        String provider = null;
        // Checks the network provider before GPS. The first enabled provider with a cached fix
        // wins at once. Example: network enabled with no cache and GPS enabled with a cache
        // delivers the GPS fix; if neither has a cache, the network provider is used for the live
        // request.
        for (String name : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (locationManager.isProviderEnabled(name)) {
                Location last = locationManager.getLastKnownLocation(name);
                if (last != null) {
                    // A cached fix is returned as-is, with no age check and no listener
                    // registered.
                    deliver(appContext, last);
                    return;
                }
                if (provider == null) {
                    provider = name;
                }
            }
        }
        // Either no provider is enabled or none exists, so no update can ever arrive.
        if (provider == null) {
            fail();
            return;
        }
        // Listens for the one update requested below; any later status change is ignored.
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Removes the listener before delivering, so a late second update cannot report
                // twice.
                stopUpdates();
                deliver(appContext, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                // If the chosen provider is switched off while waiting, the request ends as a
                // failure.
                stopUpdates();
                fail();
            }
        };
        // Passing the main looper makes the listener methods run on the main thread.
        locationManager.requestSingleUpdate(provider, pendingListener, Looper.getMainLooper());
    }

    /** 停止定位，之后不再回调 */
    public void stopLocation() {
        // Clearing callback and changing requestId together stop both a pending update and an
        // address lookup already running.
        stopUpdates();
        callback = null;
        requestId++;
    }

    /**
     * 用地图应用导航到地址
     */
    public void navigate(Context context, String coorType, String address) {
        // geo:0,0 with a q parameter asks a map app to search for the encoded address text rather
        // than fixed coordinates.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // Needed when context is not an Activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, "未找到地图应用", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    private void stopUpdates() {
        // locationManager is null until a request reaches getSystemService, so this is a no-op
        // before the first request.
        if (locationManager != null && pendingListener != null) {
            locationManager.removeUpdates(pendingListener);
        }
        pendingListener = null;
    }

    private void fail() {
        // Taking and clearing callback first makes repeated failures, or a failure after delivery,
        // do nothing.
        LocationCallback target = callback;
        callback = null;
        if (target != null) {
            target.onLocationFailed();
        }
    }

    /** 地址在后台线程反查，结果回到主线程 */
    private void deliver(final Context context, final Location location) {
        // Clearing callback here stops a later onProviderDisabled from also reporting a failure
        // for the same request.
        final LocationCallback target = callback;
        callback = null;
        if (target == null) {
            return;
        }
        // Captured on the calling thread and compared on the main thread after geocoding. Example:
        // a request runs with requestId 1, and stopLocation raises it to 2 before the post runs,
        // so the result is dropped.
        final int id = requestId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Geocoder lookups can block, so this runs on its own thread rather than on the
                // main thread.
                final String address = findAddress(context, location);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id == requestId) {
                            target.onLocationResult(location.getLatitude(), location.getLongitude(), address, new BDLocation());
                        }
                    }
                });
            }
        }, "LocationHelper").start();
    }

    private static String findAddress(Context context, Location location) {
        // Returns an empty address when the platform has no geocoder backend; the coordinates are
        // still delivered.
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // getMaxAddressLineIndex is -1 when the address has no lines, so getAddressLine(0) is
            // read only when at least one line exists.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no address for this position
        }
        // Also reached when the lookup returns no result, so callers must accept an empty address.
        return "";
    }

    /**
     * Receives exactly one of the two calls for each request that is not stopped, always on the
     * main thread.
     */
    public interface LocationCallback {
        /**
         * address may be empty when no geocoder result is available.
         */
        void onLocationResult(double latitude, double longitude, String address, BDLocation location);

        /**
         * Called on no permission, no location service, no enabled provider, or the provider being
         * disabled while waiting.
         */
        void onLocationFailed();
    }
}
