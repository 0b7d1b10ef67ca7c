/*
 * Checks OaidHelper under Robolectric: each case sets the phone's maker through ShadowBuild and
 * the device's OAID through DeviceProvider's static field, then asks getOaidAsync and waits for
 * what its listener is told. The tests expect a listed maker, or an unlisted one whose Freeme or
 * SSUI system property marks it, to get the device OAID stored under "ks_oaid". Any other maker
 * should be told "" and leave fetchFailed set. Because OaidHelper keeps its state in static fields
 * that outlive a single call, every case starts from cleared fields.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.sdk.core.oaid.provider.DeviceProvider;
import app.sdk.core.util.KvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test and again inside every fetch, since the static fields would otherwise
     * carry an OAID, a listener or a loading flag into the next request.
     */
    @Before
    public void resetOaid() {
        OaidHelper.oaid = "";
        OaidHelper.listener = null;
        OaidHelper.loading = false;
        OaidHelper.fetchFailed = false;
        // Every maker's provider stub reads this one static field, so it also has to be emptied
        // between fetches.
        DeviceProvider.oaid = "";
    }

    /** Asks for the OAID as the game does and returns what the listener is told. */
    private String fetch(String manufacturer, String deviceOaid) throws InterruptedException {
        // A second fetch in one test, such as Freeme after motorola, would otherwise be answered
        // from the OAID still held in memory.
        resetOaid();
        ShadowBuild.setManufacturer(manufacturer);
        DeviceProvider.oaid = deviceOaid;
        BlockingQueue<String> told = new LinkedBlockingQueue<>();
        // The listener may be called on another thread, so the answer goes into a blocking queue
        // that the test can wait on.
        OaidHelper.getOaidAsync(context, told::add);
        // poll gives null after 10 seconds if the listener is never told, so the assertion fails
        // instead of the test hanging.
        return told.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void listedMakerGivesTheDeviceOaidAndStoresIt() throws Exception {
        assertEquals("hw-oaid", fetch("HUAWEI", "hw-oaid"));
        assertEquals("hw-oaid", KvStore.get(context, "ks_oaid"));
    }

    @Test
    public void unlistedMakerTellsEmptyAndFailsFast() throws Exception {
        // The expected result for "Google" is "" with fetchFailed set, and nothing written to the
        // store.
        assertEquals("", fetch("Google", "device-oaid"));
        assertTrue(OaidHelper.fetchFailed);
        assertEquals("", KvStore.get(context, "ks_oaid"));
    }

    @Test
    public void motorolaAndFreemeMakersAreListed() throws Exception {
        assertEquals("moto-oaid", fetch("motorola", "moto-oaid"));
        assertEquals("freeme-oaid", fetch("FreemeOS", "freeme-oaid"));
    }

    /**
     * In Turkish, "XIAOMI".toLowerCase() gives a dotless ı and "Xiaomi".toUpperCase() a dotted İ,
     * so the maker must still match when the default locale is Turkish.
     */
    @Test
    @Config(qualifiers = "tr-rTR")
    public void makerMatchesUnderTurkishLocale() throws Exception {
        assertEquals("mi-oaid", fetch("Xiaomi", "mi-oaid"));
    }

    @Test
    public void freemeOrSsuiDeviceOfUnlistedMakerReachesZte() throws Exception {
        ShadowSystemProperties.override("ro.build.freeme.label", "FREEMEOS");
        assertEquals("zte-oaid", fetch("Google", "zte-oaid"));
        // Clearing the Freeme label leaves ro.ssui.product as the only thing that can lead the
        // second "Google" fetch to the ZTE provider.
        ShadowSystemProperties.override("ro.build.freeme.label", "");
        ShadowSystemProperties.override("ro.ssui.product", "SSUI-1");
        assertEquals("ssui-oaid", fetch("Google", "ssui-oaid"));
    }

    @Test
    public void readOaidReturnsTheStoredOaidWithoutRequest() {
        // The value is put straight into the store, so readOaid should return it with no fetch;
        // loading staying false shows that no request was started.
        KvStore.put(context, "ks_oaid", "stored-oaid");
        assertEquals("stored-oaid", OaidHelper.readOaid(context));
        assertFalse(OaidHelper.loading);
    }

    @Test
    public void oaidInMemoryIsToldAtOnce() {
        // With an OAID already in memory the listener is called before getOaidAsync returns, so a
        // plain list is enough and the test needs no waiting.
        OaidHelper.oaid = "memory-oaid";
        List<String> told = new ArrayList<>();
        OaidHelper.getOaidAsync(context, told::add);
        assertEquals(Arrays.asList("memory-oaid"), told);
    }
}
