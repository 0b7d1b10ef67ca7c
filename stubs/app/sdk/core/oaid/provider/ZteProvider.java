// Stand-in for the OAID service of Zte's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class ZteProvider extends DeviceProvider {

    public ZteProvider(Context context) {
    }
}
