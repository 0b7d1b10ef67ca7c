/*
 * Checks NotchUtils.Check on activities launched under different makers. For an unlisted maker,
 * the tests expect the answer to come from the status bar's height in pixels, with more than 80
 * counting as a notch. For OPPO they expect it to come from a system feature, and for Xiaomi from
 * the ro.miui.notch property. Maker matching must also hold under the Turkish locale, and IsHuaWei
 * must tell HUAWEI apart from HONOR.
 */
package dradavel.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sdk.juhesdk.JHUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NotchUtilsTest {

    /**
     * The maker is set before the activity is built, so any code that reads Build.MANUFACTURER
     * during launch already sees it.
     */
    private static Activity launch(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        return Robolectric.buildActivity(JHUnityPlayerActivity.class).setup().get();
    }

    @Test
    public void unlistedMakerWithShortStatusBarHasNoNotch() {
        assertFalse(NotchUtils.Check(launch("Google")));
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void statusBarOver80PixelsIsANotch() {
        assertTrue(NotchUtils.Check(launch("Google")));
    }

    @Test
    public void oppoNotchIsASystemFeature() {
        Activity activity = launch("OPPO");
        assertFalse(NotchUtils.Check(activity));
        // The first check is false because the feature is missing and the status bar is short at
        // default density; setting the feature alone turns the answer to true.
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(NotchUtils.Check(activity));
    }

    @Test
    public void xiaomiNotchIsTheMiuiProperty() {
        Activity activity = launch("Xiaomi");
        assertFalse(NotchUtils.Check(activity));
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(NotchUtils.Check(activity));
    }

    @Test
    @Config(qualifiers = "tr-rTR")
    public void makerMatchesUnderTurkishLocale() {
        Activity activity = launch("Xiaomi");
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(NotchUtils.Check(activity));
        ShadowBuild.setManufacturer("Huawei");
        assertTrue(NotchUtils.IsHuaWei());
    }

    @Test
    public void isHuaWeiMatchesHuaweiButNotHonor() {
        // HONOR must not count as HUAWEI.
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(NotchUtils.IsHuaWei());
        ShadowBuild.setManufacturer("HONOR");
        assertFalse(NotchUtils.IsHuaWei());
    }
}
