// Stand-in for a device's OAID service, which every maker's provider stand-in reads. Its OAID is
// empty unless a test or the example gives the device one.
package app.sdk.core.oaid.provider;

public class DeviceProvider {
    public static String oaid = "";

    public String getOaid() {
        return oaid;
    }
}
