/*
 * Supplies a ReaderTransport whose only working operation is ReConnect, which reconnects an LLRP
 * connector after a connection attempt event. Every other override returns a fixed value (null,
 * true, false or 0) or does nothing. Logging goes through the logger shared with RFIDReader.
 */
package com.zebra.rfid.api3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.weldalia.ltk.generated.parameters.ConnectionAttemptEvent;
import org.weldalia.ltk.net.LLRPConnector;

public class TransportFX extends ReaderTransport {

    private LLRPConnector connector;

    /**
     * This is the same instance as RFIDReader.LOGGER, so level and handler settings made there
     * apply here.
     */
    public static final RFIDLogger LOGGER = RFIDReader.LOGGER;

    @Override
    public ArrayList<String> GetAvailableReaders() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public boolean Connect(String deviceName) {
        // Reports success without opening anything.
        return true;
    }

    @Override
    public void Disconnect() {    }

    /**
     * Returns true on every path, including a null connector, no event, a nonzero status or an
     * interrupt, so the result never tells callers whether the reconnect happened.
     */
    @Override
    public boolean ReConnect() {
        LOGGER.log(Level.INFO,"ReConnect");
        // Without a connector there is no handler queue to poll.
        if (null == connector) {
            return true;
        }

        // Polls for at most 500 ms; a timeout yields null and skips the reconnect.
        try {
            // wait for the reader's connection acknowledgement
            ConnectionAttemptEvent cae = (ConnectionAttemptEvent)
                    connector.getHandler().getConnectionAttemptEventQueue().
                            poll(500, TimeUnit.MILLISECONDS);
            // Only an event with status 0 leads to a reconnect; the null check has to come first
            // because poll returns null on timeout.
            if(null !=cae && 0 == cae.getStatus().intValue()) {

                connector.reconnect();
            }
        } catch (InterruptedException ie) {
            // The interrupt is only logged, and the method falls through to return true.
            LOGGER.log(Level.WARNING,"Interrupted Exception occurred in connect",ie);
            LOGGER.log(Level.INFO,ie.getMessage());
        }

        return true;
    }

    @Override
    public String ReadData() {
        return null;
    }

    @Override
    public void WriteData(String data) throws IOException {

    }

    @Override
    public void SetLedBlinkEnable(boolean enabled) {

    }

    @Override
    public int getRfidPowerEnable() {
        return 0;
    }

    @Override
    public void setRfidPowerEnable(int value) {

    }

    @Override
    public void switchMode() {

    }

    @Override
    public void LedBlink() {

    }

    @Override
    public boolean doFirmwareUpdate(String filename, boolean force_update) {
        // Always reports that no update took place.
        return false;
    }

    @Override
    public void SetQueue(BlockingQueue<String> queue) {
    }

    @Override
    public boolean setServiceConfig(String reqString, String propVal) {
        return false;
    }

    @Override
    public String getServiceConfig(String reqString) {
        return null;
    }

    @Override
    public void DeInit() {

    }
}
