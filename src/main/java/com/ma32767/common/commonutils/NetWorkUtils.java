/*
 * Connectivity helpers. They run synchronous checks of the active network and Wi-Fi state through
 * system services, probe a host's reachability reactively, read a server's Date header, and format
 * or validate IP numbers and links. The probe makes blocking HTTP attempts inside an Observable,
 * which is registered with the given RxManager and emits a single boolean. getNetTime does its
 * network I/O on the calling thread.
 */
package com.ma32767.common.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ma32767.common.rx.RxManager;
import com.ma32767.common.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络辅助类
 *
 */
public class NetWorkUtils {

    /**
     * 判断是否有网络连接
     *
     */
    public static boolean isNetConnected(Context context) {
        // Any active network that reports itself available counts, whatever its type; no active
        // network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Emits one value, true only after an HTTP 200, then completes. If FormatUtil.stringIsEmpty
     * reports the host empty, false is emitted without any request.
     */
    public static void canConnectServer(final RxManager rxManager, final Subscriber<Boolean> subscriber, final String host) {
        rxManager.add(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        boolean connect = false;
                        if (!FormatUtil.stringIsEmpty(host)) {
                            // 最多尝试3次
                            int i = 0;
                            // A non-200 reply and an exception each use up one of the three
                            // attempts; with 10 s connect and 10 s read timeouts, the worst case
                            // is about 60 s.
                            while (i < 3) {
                                HttpURLConnection urlc = null;
                                try {
                                    URL url = new URL(host);
                                    urlc = (HttpURLConnection) url.openConnection();
                                    urlc.setConnectTimeout(10 * 1000);
                                    urlc.setReadTimeout(10 * 1000);
                                    int code = urlc.getResponseCode();
                                    LogUtils.logi(i + "====" + code);
                                    if (code == HttpURLConnection.HTTP_OK) {
                                        connect = true;
                                        break;
                                    }
                                    i++;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    i++;
                                    LogUtils.logi("URL不可用，连接第 " + i + " 次");
                                } finally {
                                    if (urlc != null) {
                                        // Each attempt's connection is closed before the next one,
                                        // whatever its outcome.
                                        urlc.disconnect();
                                    }
                                }
                            }
                        }

                        subscriber.onNext(connect);
                        subscriber.onCompleted();
                    }
                }).compose(SchedulerTransformers.computationToMainThread())
                        .subscribe(subscriber)
        );
    }


    /**
     * 判断WIFI
     * Gets the state of Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Only a connected network of Wi-Fi type counts; a mobile network gives false even
            // when it is online.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                return true;// 当前使用无线网络
            }
        }
        return false;
    }

    /**
     * 判断3G
     * Gets the state of 3G network
     */
    public static boolean is3gConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Any connected TYPE_MOBILE network counts, whatever its generation.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                // 当前使用2G/3G/4G网络
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前网络IP
     */
    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            // IPv4 address that WifiManager packs into an int.
            int i = wifiInfo.getIpAddress();

            return int2ip(i);
        } catch (Exception ex) {
            // On failure, this message text is returned in place of an address.
            return " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();

        }
    }


    /**
     * 将int形式的IP转为点分形式的ip地址
     */
    public static String int2ip(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }


    /**
     * 功能：验证url链接地址
     *
     * @param source 链接地址
     */
    public static boolean isLinkAvailable(String source) {
        // 可选的http://或https://前缀，后接由点分隔的域名及可选的路径
        String pattern = "^(http://|https://)?((?:[A-Za-z0-9]+-[A-Za-z0-9]+|[A-Za-z0-9]+)\\.)+([A-Za-z]+)[/\\?\\:]?.*$";
        Pattern patt = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = patt.matcher(source);
        return matcher.matches();
    }

    /**
     * 获取服务器的当前时间
     */
    public static long getNetTime(String url) {
        URL Url;
        URLConnection uc = null;
        long ld = 0;
        try {
            Url = new URL(url);
            uc = Url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            // getDate reads the Date header as epoch milliseconds; a missing header or a failed
            // request leaves 0.
            ld = uc.getDate(); //取得网站日期时间
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
        LogUtils.logi("getNetTime===" + ld);
        return ld;
    }

    /**
     * 获取Wifi信息
     *
     * @param context 上下文
     * @return Wifi未开启时返回null
     */
    public static WifiInfo getWifiInfo(Context context) {

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns null when the Wi-Fi service is missing or Wi-Fi is switched off.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

}
