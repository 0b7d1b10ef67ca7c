// Stand-in for the OAID service of Xiaomi's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class XiaomiProvider extends DeviceProvider {

    public XiaomiProvider(Context context) {
    }
}
