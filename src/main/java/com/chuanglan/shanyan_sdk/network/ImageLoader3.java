/*
 * Tracks cellular and Wi-Fi signal strength as one text line and reads phone identifiers, all
 * through one shared instance. init stores the context, gets the TelephonyManager once and
 * registers a listener for signal-strength changes. Each callback rebuilds signalText from the
 * current network type, the operator code from AppSysMgr.getMNC and the Wi-Fi level.
 * getSignalText, getDeviceId and getSubscriberId read that shared state, so init must run first;
 * otherwise they return the "-1" defaults or fall back to the operator code.
 */
package com.chuanglan.shanyan_sdk.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.utils.AppSysMgr;

import java.lang.reflect.Method;

public class ImageLoader3 {
    private static ImageLoader3 instance;
    /**
     * Stays "-1" until the listener first records a reading for a recognised operator code, and
     * getSignalText returns it as is.
     */
    private String signalText = "-1";
    private TelephonyManager telephonyManager;
    private Context context;
    /**
     * Cached device id, where "-1" means not yet read; see getDeviceId.
     */
    private String deviceId = "-1";
    /**
     * Runs on each signal-strength change once init has registered it, so telephonyManager and
     * context must already be set. Each branch picks a reading by network type and labels it by
     * operator code group. When the operator code matches none of the groups, the branch returns
     * early and signalText keeps its previous value.
     */
    private PhoneStateListener signalListener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // Type 13 is the branch the code marks as 4G. The reading comes from getLteRsrp,
            // looked up by reflection. If that lookup or call fails, level stays -1000, so a text
            // ending in -1000 means no reading was obtained.
            if ((telephonyManager.getNetworkType() == 13)) {
                //4G网络
                int level = -1000;
                try {
                    Method getLteRsrp = signalStrength.getClass().getMethod("getLteRsrp");
                    Object _lteRsrp = getLteRsrp.invoke(signalStrength);
                    level = (int) _lteRsrp;
                } catch (Exception e) {
                }
                //按运营商记录信号强度
                String opera = AppSysMgr.getMNC(context);
                if (opera.equals("46001") || opera.equals("46006") || opera.equals("46009")) {//联通
                    signalText = "联通4G_信号强度：" + level;
                } else if (opera.equals("46000") || opera.equals("46002") || opera.equals("46004") || opera.equals("46007")) {//移动
                    signalText = "移动4G_信号强度：" + level;
                } else if (opera.equals("46003") || opera.equals("46005") || opera.equals("46011")) {//电信
                    signalText = "电信4G_信号强度：" + level;
                } else {
                    return;
                }
            } else if ((telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA) || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA)
                    || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP) || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0)
                    || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A) || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B)
                    || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EHRPD) || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA)
                    || (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS)) {
                //3G 网络
                int level = -1000;
                try {
                    // 3G types read getGsmDbm by reflection with the same -1000 fallback. Only two
                    // operator groups are labelled here, and any other code returns early.
                    Method getLteRsrp = signalStrength.getClass().getMethod("getGsmDbm");
                    Object _lteRsrp = getLteRsrp.invoke(signalStrength);
                    level = (int) _lteRsrp;
                } catch (Exception e) {
                }
                //按运营商记录信号强度，移动不走这里
                String opera = AppSysMgr.getMNC(context);
                if (opera.equals("46001") || opera.equals("46006") || opera.equals("46009")) {//联通
                    signalText = "联通3G_信号强度：" + level ;
                } else if (opera.equals("46003") || opera.equals("46005") || opera.equals("46011")) {//电信
                    signalText = "电信3G_信号强度：" + level;
                } else {
                    return;
                }
            } else if ((telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_TD_SCDMA)) {
                // TD-SCDMA falls back to 0 rather than -1000 when getTdScdmaDbm cannot be read,
                // and only one operator group is recorded.
                int level = 0;
                try {
                    Method getLteRsrp = signalStrength.getClass().getMethod("getTdScdmaDbm");
                    Object _lteRsrp = getLteRsrp.invoke(signalStrength);
                    level = (int) _lteRsrp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //TD-SCDMA 只记录移动
                String opera = AppSysMgr.getMNC(context);
                if (opera.equals("46000") || opera.equals("46002") || opera.equals("46004") || opera.equals("46007")) {//移动
                    signalText = "移动3G_信号强度：" + level;
                } else {
                    return;
                }
            } else {
                // All remaining network types use getGsmSignalStrength directly, without
                // reflection.
                int signal = Integer.valueOf(signalStrength.getGsmSignalStrength());
                String opera = AppSysMgr.getMNC(context);
                if (opera.equals("46001") || opera.equals("46006") || opera.equals("46009")) {//联通
                    signalText = "联通2G_信号强度：" + signal+ " wifi信号强度：" + getWifiSignalLevel();
                } else if (opera.equals("46000") || opera.equals("46002") || opera.equals("46004") || opera.equals("46007")) {//移动
                    signalText = "移动2G_信号强度：" + signal+ " wifi信号强度：" + getWifiSignalLevel();
                } else if (opera.equals("46003") || opera.equals("46005") || opera.equals("46011")) {//电信
                    signalText = "电信2G_信号强度：" + signal+ " wifi信号强度：" + getWifiSignalLevel();
                } else {
                    return;
                }
                // The Wi-Fi level is already part of the 2G text, so returning here keeps the
                // final append from adding it a second time.
                return;
            }
            // Only the 4G, 3G and TD-SCDMA branches reach this line after setting a label. For
            // example, a 4G reading of -95 with Wi-Fi at 60 ends as "…4G_信号强度：-95 wifi信号强度：60".
            signalText = signalText + " wifi信号强度：" + getWifiSignalLevel();
        }
    };

    /**
     * Lazy singleton: the outer null check skips locking once the instance exists. The inner check
     * stops two threads that both saw null from each building an instance.
     */
    public static ImageLoader3 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader3.class) {
                if (instance == null) {
                    instance = new ImageLoader3();
                }
            }
        }
        return instance;
    }

    /**
     * 返回wifi信号强度（通过百分比）
     *
     * @return wifi 信号强度，范围是0 - 99，未连接wifi时为0
     */
    private int getWifiSignalLevel() {
        // Stays 0 when the context, the WifiManager or the connection info is missing, or when
        // there is no BSSID, which the code treats as not connected.
        int level_percent = 0;
        if (context != null) {
                WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifimanager != null) {
                    WifiInfo wifiInfo = wifimanager.getConnectionInfo();
                    if (null != wifiInfo && null != wifiInfo.getBSSID()) {
                        int level_rssi = wifiInfo.getRssi();
                        //calculateSignalLevel 会将信号强度转化为 0~99，代表最弱到最强
                        level_percent = WifiManager.calculateSignalLevel(level_rssi, 100);
                    }
                }

        }
        return level_percent;
    }

    /**
     * The context is replaced on every call. The service lookup and listener registration happen
     * only while telephonyManager is null, so later calls never register the listener again.
     */
    public void init(Context context) {
        this.context = context;
        // 监听信号强度
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    public String getSignalText() {
        return signalText;
    }

    @SuppressLint("MissingPermission")
    public String getDeviceId() {
            // The system is queried only while the cache still holds "-1". After a successful
            // read, the stored value is returned without another query.
            if (telephonyManager != null && "-1".equals(deviceId)) {
                deviceId =  telephonyManager.getDeviceId();
            }
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    public String getSubscriberId() {
            if (telephonyManager != null) {
                // Any exception or error thrown by the call falls back to the operator code from
                // AppSysMgr.getMNC.
                try {
                    String operatorId = telephonyManager.getSubscriberId();

                    // A null, empty or "-1" subscriber id counts as unusable and falls through to
                    // the operator code at the end.
                    if (operatorId != null && !operatorId.equals("") && !operatorId.equals("-1")) {
                        return operatorId;
                    }
                } catch (Exception se1) {
                    if (!"".equals("") && !"-1".equals("-1")) {
                        return "-1";
                    }
                    return AppSysMgr.getMNC(context);
                } catch (Throwable se1) {
                    if (!"".equals("") && !"-1".equals("-1")) {
                        return "-1";
                    }
                    return AppSysMgr.getMNC(context);
                }
            }
            // Reached when init has not set telephonyManager or the subscriber id was unusable.
            return AppSysMgr.getMNC(context);
        }
}
