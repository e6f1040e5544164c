// Stand-in for the Honeywell AIDC barcode-scanner SDK (com.honeywell.aidc, a vendor jar for
// Honeywell terminals), as si.GARLENO.Services.BarcodeScanService calls it. No scanner hardware is
// found on this machine: AidcManager.create never calls onCreated, so the service starts, runs and
// stops with no Honeywell reader (hBcr stays null). Barcodes reach the app as broadcasts instead.
package com.honeywell.aidc;

public final class BarcodeReader {

    BarcodeReader() {
    }

    /** No scanner sends events here, so listeners are not kept. */
    public void addBarcodeListener(BarcodeListener listener) {
    }

    public void removeBarcodeListener(BarcodeListener listener) {
    }

    public void claim() throws ScannerUnavailableException {
        // Always throws, unlike the SDK, which throws only when the scanner cannot be claimed.
        throw new ScannerUnavailableException("No Honeywell scanner on this machine");
    }

    public void release() {
    }

    public void close() {
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }
}
