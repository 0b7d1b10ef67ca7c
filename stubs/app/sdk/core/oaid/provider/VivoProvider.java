// Stand-in for the OAID service of Vivo's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class VivoProvider extends DeviceProvider {

    public VivoProvider(Context context) {
    }
}
