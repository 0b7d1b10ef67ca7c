// Stand-in for the OAID service of Samsung's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class SamsungProvider extends DeviceProvider {

    public SamsungProvider(Context context) {
    }
}
