// Stand-in for the Intermec AIDC barcode-scanner SDK (com.intermec.aidc, a vendor jar for
// Intermec terminals), as si.GARLENO.Services.BarcodeScanService calls it. No scanner hardware is
// found on this machine: AidcManager.connectService never connects (onConnect is never called), so
// the service creates no reader and no virtual wedge, and onDestroy finds both null. Barcodes reach
// the app as broadcasts instead.
package com.intermec.aidc;

import android.content.Context;

public final class AidcManager {

    private AidcManager() {
    }

    /** There is no Intermec scanner service to bind to, so the listener is never called. */
    public static void connectService(Context context, IServiceListener listener) {
    }

    public static void disconnectService() {
    }

    public interface IServiceListener {
        void onConnect();

        void onDisconnect();
    }
}
