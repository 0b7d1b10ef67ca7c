// Stand-in for the OAID service of Nubia's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class NubiaProvider extends DeviceProvider {

    public NubiaProvider(Context context) {
    }
}
