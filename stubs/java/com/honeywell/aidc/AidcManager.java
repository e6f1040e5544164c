// Stand-in for the Honeywell AIDC barcode-scanner SDK (com.honeywell.aidc, a vendor jar for
// Honeywell terminals), as si.GARLENO.Services.BarcodeScanService calls it. No scanner hardware is
// found on this machine: AidcManager.create never calls onCreated, so the service starts, runs and
// stops with no Honeywell reader (hBcr stays null). Barcodes reach the app as broadcasts instead.
package com.honeywell.aidc;

import android.content.Context;

public final class AidcManager {

    private AidcManager() {
    }

    /**
     * Would bind to the terminal's AIDC service and hand over a manager. There is no such service
     * here, so the callback is never called and no manager exists.
     */
    public static void create(Context context, CreatedCallback callback) {
    }

    /** Unreachable here (no manager is ever created); a reader from it finds no scanner to claim. */
    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }
}
