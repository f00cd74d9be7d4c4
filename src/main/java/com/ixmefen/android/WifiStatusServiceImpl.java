package com.ixmefen.android;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

/**
 * Reports the WiFi status of the device.
 */
public class WifiStatusServiceImpl implements WifiStatusService {

    private final boolean collectDetails;
    private final Context context;

    /**
     * A listener interested in WiFi state.
     * 
     * @param collectDetails
     *            - Request SSID and BSSID.
     * @param context
     *            - Context used to reach the system services.
     */
    WifiStatusServiceImpl(boolean collectDetails, Context context) {
        this.collectDetails = collectDetails;
        this.context = context;
    }

    private boolean isLocationEnabled() {
        // Location counts as enabled only when the support library reports itself installed. Any
        // exception is logged and treated as disabled.
        if (Utils.getSupportLibrary().isInstalled(context)) {
            try {
                final LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception x) {
                Celebrus.getLogger().logException(x);
            }
        }
        return false;
    }

    /**
     * <p>
     * Records the current WiFi status. Without detail collection a status
     * without SSID and BSSID is recorded; otherwise the details are recorded
     * only when location services are enabled.
     */
    @Override
    public void updateStatus() {
        // Records a status with null SSID and BSSID. The enabled argument is this.collectDetails,
        // which is false on this path.
        if (!this.collectDetails) {
            Celebrus.getApi().recordWifiStatus(null, this.collectDetails, null, DataCaptureType.AUTOMATIC);
            return;
        }

        try {
            // Android withholds SSID and BSSID unless location is on, so with location off nothing
            // is recorded at all.
            if (isLocationEnabled()) {
                final WifiManager manager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
                // Android may return the SSID wrapped in double quotes; it is recorded as
                // returned.
                final String ssid = manager.getConnectionInfo().getSSID();
                final String bssid = manager.getConnectionInfo().getBSSID();
                final boolean enabled = manager.isWifiEnabled();
                Celebrus.getApi().recordWifiStatus(ssid, enabled, bssid, DataCaptureType.AUTOMATIC);
            }
        } catch (SecurityException x) {
            // missing permission: nothing is recorded
        }
    }
}
