// Stand-in for the OAID service of Oppo's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class OppoProvider extends DeviceProvider {

    public OppoProvider(Context context) {
    }
}
