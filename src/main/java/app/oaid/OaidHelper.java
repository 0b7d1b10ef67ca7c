/*
 * Obtains the device's OAID and keeps it in static fields shared by every caller in the process.
 * readOaid and getOaidAsync first use the value in memory, readOaid then tries the "ks_oaid" entry
 * in KvStore, and otherwise both call requestOaid. requestOaid starts a background lookup that
 * picks a vendor provider from Build.MANUFACTURER, and it may also register a callback with
 * OADIDSDKHelper or OADIDSDKHelper25. Whichever path produces a value stores it in oaid, saves it
 * under "ks_oaid" and calls the one registered OAIDListener. The loading and fetchFailed flags
 * stop the manufacturer lookup from running twice at once and from retrying after it once came
 * back empty.
 */
package app.oaid;

import app.sdk.core.oaid.provider.AsusProvider;
import app.sdk.core.oaid.provider.HuaweiProvider;
import app.sdk.core.oaid.provider.LenovoProvider;
import app.sdk.core.oaid.provider.MeizuProvider;
import app.sdk.core.oaid.provider.NubiaProvider;
import app.sdk.core.oaid.provider.OppoProvider;
import app.sdk.core.oaid.provider.SamsungProvider;
import app.sdk.core.oaid.provider.VivoProvider;
import app.sdk.core.oaid.provider.XiaomiProvider;
import app.sdk.core.oaid.provider.ZteProvider;
import app.sdk.core.util.KvStore;
import app.sdk.core.util.Logger;
import app.sdk.core.util.TextUtil;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.oaid.OADIDSDKHelper;
import com.kwai.monitor.oaid.OADIDSDKHelper25;

import java.lang.reflect.Method;
import java.util.Locale;

public class OaidHelper {
    /**
     * An empty string means no OAID has been obtained yet, and the emptiness checks below gate
     * every fetch. The background thread and the SDK callbacks write it, as well as the caller's
     * thread.
     */
    public static String oaid = "";
    /**
     * Only one listener is held: each getOaidAsync call replaces the previous one, and
     * clearListener drops it. It runs on whichever thread produced the value, which for the
     * manufacturer path is the background thread.
     */
    public static OAIDListener listener;
    //是否加载中
    public static volatile boolean loading;
    /**
     * Set when the manufacturer lookup ends with an empty OAID. Only a caller passing false to
     * setFetchFailed clears it, so until then later lookups return at once.
     */
    public static boolean fetchFailed;

    public static String getOaid() {
        return oaid;
    }

    public static void notifyOaidReady() {
        notifyListener();
    }

    public static boolean isFreemeOs() {
        return hasFreemeLabel();
    }

    public static boolean isSsuiDevice() {
        return hasSsuiProduct();
    }

    /**
     * Matches only when the property equals FREEMEOS in any letter case. A null key result or the
     * "unknown" default returns false.
     */
    public static boolean hasFreemeLabel() {
        String freemeLabel = getSystemProperty("ro.build.freeme.label");
        return !TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS");
    }

    /**
     * Unlike hasFreemeLabel, any value counts except an empty one and "unknown", which
     * getSystemProperty returns when the property is unset.
     */
    public static boolean hasSsuiProduct() {
        String ssui = getSystemProperty("ro.ssui.product");
        return !TextUtils.isEmpty(ssui) && !ssui.equalsIgnoreCase("unknown");
    }

    /**
     * Exceptions from the listener are caught and printed, so they cannot escape into the provider
     * thread or SDK callback that triggered the notification.
     */
    public static void notifyListener() {
        try {
            if (listener != null) {
                listener.OnOAIDValid(oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearListener() {
        listener = null;
    }

    public static String setOaid(String oaid) {
        OaidHelper.oaid = oaid;
        return oaid;
    }

    public static boolean setLoading(boolean loading) {
        OaidHelper.loading = loading;
        return loading;
    }

    /**
     * Returns at once when an OAID is already held or context is null. Otherwise it starts the
     * manufacturer lookup and, if one of the two a() checks passes, registers a callback too. If
     * both sources produce a value, the later write wins and the listener is notified each time.
     */
    public static void requestOaid(Context context) {
        if (!TextUtil.isEmpty(oaid)) {
            return;
        }
        if (context == null){
            return;
        }
        fetchOaidByManufacturer(context);
        if (OADIDSDKHelper.a()) {
            OADIDSDKHelper.a(context, new OADIDSDKHelper.a_2() {
                @Override
                public void OnOAIDValid(String oaid) {
                    // Stores, then saves under the same key readOaid loads from, then notifies, so
                    // the listener receives the new value.
                    setOaid(oaid);
                    KvStore.put(context, "ks_oaid", getOaid());
                    notifyOaidReady();
                }
            });
        } else if (OADIDSDKHelper25.a()) {
            OADIDSDKHelper25.a(context, new OADIDSDKHelper25.a_2() {
                @Override
                public void OnOAIDValid(String oaid) {
                    setOaid(oaid);
                    KvStore.put(context, "ks_oaid", getOaid());
                    notifyOaidReady();
                }
            });
        }
    }

    public static boolean setFetchFailed(boolean fetchFailed) {
        OaidHelper.fetchFailed = fetchFailed;
        return fetchFailed;
    }

    //兼容OAID
    public static void fetchOaidByManufacturer(Context context) {
        if (TextUtils.isEmpty(oaid) && context != null) {
            // A lookup that ended empty disables further lookups. A running one makes this call a
            // no-op instead of starting a second thread.
            if (fetchFailed) {
                return;
            }
            if (loading) {
                return;
            }
            //标记正在加载
            setLoading(true);

            // The providers run on a new thread, so this method returns before oaid is set.
            // Callers learn the result through the listener or a later read.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // "Xiaomi" becomes "XIAOMI" and matches its case label.
                    String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
                    switch (manufacturer) {
                        case "HUAWEI":
                            setOaid(new HuaweiProvider(context).getOaid());
                            break;
                        case "XIAOMI":
                        case "BLACKSHARK":
                            setOaid(new XiaomiProvider(context).getOaid());
                            break;
                        case "OPPO":
                        case "ONEPLUS":
                            setOaid(new OppoProvider(context).getOaid());
                            break;
                        case "VIVO":
                            setOaid(new VivoProvider(context).getOaid());
                            break;
                        case "LENOVO":
                        case "MOTOROLA":
                            setOaid(new LenovoProvider(context).getOaid());
                            break;
                        case "MEIZU":
                            setOaid(new MeizuProvider(context).getOaid());
                            break;
                        case "NUBIA":
                            setOaid(new NubiaProvider(context).getOaid());
                            break;
                        case "SAMSUNG":
                            setOaid(new SamsungProvider(context).getOaid());
                            break;
                        case "ASUS":
                            setOaid(new AsusProvider(context).getOaid());
                            break;
                        case "ZTE":
                        case "FREEMEOS":
                        case "SSUI":
                            setOaid(new ZteProvider(context).getOaid());
                            break;
                        default:
                            // A manufacturer that matches no label still uses the ZTE provider
                            // when the FreemeOS label or an SSUI product property is present.
                            // Otherwise oaid stays empty and the lookup is marked failed below.
                            if (isFreemeOs() || isSsuiDevice()) {
                                setOaid(new ZteProvider(context).getOaid());
                            }
                            break;
                    }
                    Logger.log("OAIDHelper", "time:" + (System.currentTimeMillis() - time));
                    Logger.log("OAIDHelper", "manufacturer:" + manufacturer + "--OAID:" + getOaid());
                    // An empty result is not persisted, so this path never overwrites a stored
                    // value with an empty one.
                    if (TextUtils.isEmpty(getOaid())) {
                        setFetchFailed(true);
                    } else {
                        KvStore.put(context, "ks_oaid", getOaid());
                    }
                    // The listener is notified even on failure, receiving the empty oaid. Loading
                    // is cleared only afterwards, so no new lookup can start while the listener
                    // runs.
                    notifyOaidReady();
                    setLoading(false);
                }
            }).start();
        }
    }

    /**
     * The listener is registered before the check, so a value arriving from a lookup already in
     * flight still reaches it. With a cached value, the listener is called synchronously on the
     * caller's thread. KvStore is not consulted here.
     */
    public static void getOaidAsync(Context context, OAIDListener listener) {
        OaidHelper.listener=listener;
        if (!TextUtils.isEmpty(oaid)) {
            notifyListener();
        } else {
            requestOaid(context);
        }
    }


    /**
     * Returns what is available right now: memory first, then the stored "ks_oaid" entry, which is
     * also written into oaid for later getOaid calls. Failing both, it starts a fetch and returns
     * the current value, usually still empty, because the lookup finishes on another thread.
     */
    public static String readOaid(Context context) {
        if (!TextUtil.isEmpty(oaid)) {
            return oaid;
        }
        oaid = KvStore.get(context, "ks_oaid");
        if (!TextUtil.isEmpty(oaid)) {
            return oaid;
        }
        requestOaid(context);
        return oaid;
    }

    /**
     * Calls android.os.SystemProperties.get(key, "unknown") through reflection. It returns null
     * for a null key or when reflection throws, and "unknown" when the property is unset.
     */
    public static String getSystemProperty(String key) {
        if (key == null) {
            return null;
        }

        String value = null;
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method getMethod = props.getMethod("get", String.class, String.class);
            value = (String) (getMethod.invoke(props, key, "unknown"));
        } catch (Exception e) {
        }
        return value;
    }

}
