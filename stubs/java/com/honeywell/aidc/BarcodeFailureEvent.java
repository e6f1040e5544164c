// Stand-in for the Honeywell AIDC barcode-scanner SDK (com.honeywell.aidc, a vendor jar for
// Honeywell terminals), as si.GARLENO.Services.BarcodeScanService calls it. No scanner hardware is
// found on this machine: AidcManager.create never calls onCreated, so the service starts, runs and
// stops with no Honeywell reader (hBcr stays null). Barcodes reach the app as broadcasts instead.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
