// Stand-in for the OAID service of Lenovo's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class LenovoProvider extends DeviceProvider {

    public LenovoProvider(Context context) {
    }
}
