/*
 * Decides whether the screen has a notch by choosing a probe from the device manufacturer string,
 * with status bar height as the fallback for other makers. Check is the entry point. Each private
 * probe reaches a vendor class, system property or feature flag through reflection or
 * PackageManager, and turns any exception into false, so a missing vendor API reads as "no notch".
 * The SDK and IsHuaWei helpers are separate checks that share no state with Check.
 */
package dradavel.android.utils;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class NotchUtils{

    /**
     * The three SDK helpers split API levels into ranges that do not overlap: below 26, 26 to 27,
     * and 28 or above.
     */
    public static boolean IsSdkBiggerAndEqualThan28(){
        return Build.VERSION.SDK_INT >= 28 ;
    }

    public static boolean IsSdkBiggerAndEqualTo26ButLowerThan28(){
        return Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28;
    }

    public static boolean IsSdkLowerThan26(){
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Unlike Check, this matches only HUAWEI, not HONOR.
     */
    public static boolean IsHuaWei(){
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        return manufacturer.contains("HUAWEI");
    }

    /**
     * For makers without a probe, the status bar height in pixels must exceed 80. For example, 96
     * gives true, 72 gives false, and a failed lookup returns 0, which gives false.
     */
    public static boolean Check(Activity activity){
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        // Branches are tested in order, so the first matching vendor wins. Locale.ROOT keeps the
        // upper-casing independent of the user's locale.
        if(manufacturer.contains("HUAWEI") || manufacturer.contains("HONOR"))
        {
            // 华为手机
            return hasNotchInHuawei(activity);
        }
        else if (manufacturer.contains("XIAOMI"))
        {
            return hasNotchInXiaoMi(activity);
        }
        else if (manufacturer.contains("OPPO"))
        {
            // Oppo
            return hasNotchInOppo(activity);
        }
        else if (manufacturer.contains("VIVO"))
        {
            // VIVO
            return hasNotchInVivo(activity);
        }
        else if (manufacturer.contains("MEIZU"))
        {
            // Meizu
            return hasNotchInMeizu(activity);
        }
        else {
            // 根据状态高度判断
            return getStatusBarHeight(activity) > 80;
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        try {
            // The resource id comes from a static field of the internal dimen class. Any
            // reflection or resource failure leaves the height at 0.
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 判断 vivo 是否有刘海屏
     *
     * @param activity activity
     * @return 在vivo范畴里，是否有刘海屏
     */
    private static boolean hasNotchInVivo(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            // Only the first declared method named isFeatureSupport, compared without case, is
            // invoked. If none exists the result stays false, and a null or non-Boolean return
            // throws inside the try, which also yields false.
            Method[] methods = FtFeature.getDeclaredMethods();
            if(methods != null)
            {
                for(int i = 0; i < methods.length; i++)
                {
                    Method method =  methods[i];
                    if(method.getName().equalsIgnoreCase("isFeatureSupport"))
                    {
                        return (Boolean)(method.invoke(FtFeature, 0x00000020));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断 Oppo 是否有刘海屏
     *
     * @param activity activity
     * @return 在Oppo范畴里，是否有刘海屏
     */
    private static boolean hasNotchInOppo(Activity activity) {
        try {
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 通过 HwNotchSizeUtil.hasNotchInScreen 判断华为手机是否有刘海屏
     * @param activity activity
     * @return 在华为范畴里，是否有刘海屏
     */
    private static boolean hasNotchInHuawei(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // hasNotchInScreen takes no arguments. The class object passed as receiver is ignored
            // because the method is looked up as a static one.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean)get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static boolean hasNotchInXiaoMi(Activity activity) {
        boolean ret = false;


        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            // The property defaults to 0 when it is unset, and only the exact value 1 counts as a
            // notch.
            ret = (Integer) get.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断 Meizu 是否有刘海屏
     *
     * @param activity activity
     * @return 在Meizu范畴里，是否有刘海屏
     */
    private static boolean hasNotchInMeizu(Activity activity) {
        try {
            // This probe loads through Class.forName rather than the activity's class loader.
            // get(null) reads the field as static, and a null or missing field is caught and gives
            // false.
            Class FlymeFeature = Class.forName("flyme.config.FlymeFeature");
            Field field = FlymeFeature.getDeclaredField("IS_FRINGE_DEVICE");
            return (boolean)field.get(null);
        } catch (Exception error) {
            error.printStackTrace();
            return false;
        }
    }
}
