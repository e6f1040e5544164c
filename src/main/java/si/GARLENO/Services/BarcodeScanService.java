/*
 * Foreground Android service that collects barcode scans from several scanner families and hands
 * each trimmed, non-empty barcode to the single registered BarcodeScanInterface. One dynamic
 * broadcast receiver reads the barcode from whichever extra the matching intent action uses. The
 * Intermec and Honeywell SDK readers deliver through barcodeRead and onBarcodeEvent instead, which
 * repost to the registered activity's UI thread. State is shared through statics. start() and
 * stop() attach and detach the activity and listener from anywhere. onStartCommand publishes the
 * running instance in scanService, which the SDK readers use as their listener. Every path
 * forwards only while IFC.scanDispatchHookEnabled is true, and onDestroy undoes the receiver and
 * reader setup.
 */
package si.GARLENO.Services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.intermec.aidc.AidcManager;
import com.intermec.aidc.BarcodeReadEvent;
import com.intermec.aidc.BarcodeReadListener;
import com.intermec.aidc.BarcodeReaderException;
import com.intermec.aidc.VirtualWedge;
import com.intermec.aidc.VirtualWedgeException;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.IFC;

public class BarcodeScanService  extends Service implements BarcodeReadListener, BarcodeReader.BarcodeListener
{


    /**
     * Kept as a field so a later onStartCommand can unregister the previous receiver and onDestroy
     * can remove it.
     */
    private BroadcastReceiver scannBroadcastReceiver ;
    // region Fields
    private static Activity activity;
    private static BarcodeScanInterface barcodeScanInterface;
    public static BarcodeScanService scanService;

    /**
     * The reader handles are set inside asynchronous SDK callbacks and released in onDestroy. They
     * stay null on devices where the SDK never connects.
     */
    private static com.intermec.aidc.BarcodeReader bcr;
    private static VirtualWedge wedge;

    private static BarcodeReader hBcr;

    /**
     * The same id is used to create the channel in onCreate and to build the notification in
     * onStartCommand. The two must match or the notification has no channel on API 26 and above.
     */
    private static final String CHANNEL_ID = "barcode_scan_channel";

    /**
     * Actions are added to this one filter each time onStartCommand runs, and the filter is reused
     * when the receiver is registered again.
     */
    IntentFilter intentFilter = new IntentFilter();


    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26. Below that the channel id passed to
        // NotificationCompat.Builder has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel for Android Oreo and above
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Barcode Scan Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("Channel for barcode scanning notifications");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }



    public BarcodeScanService()
    {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        Log.d("BSS", "onStartCommand");

        // Must be assigned before the SDK setup below, because both SDK listeners are registered
        // with scanService rather than with this.
        scanService = this;
        intentFilter.addAction("si.garleno.action.RECVR");
        intentFilter.addAction("com.android.server.scannerservice.broadcast");
        intentFilter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        intentFilter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");

        // Create the notification
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(scanService.getString(R.string.barcode_scanner_service_notification_title))
                .setContentText(scanService.getString(R.string.barcode_scanner_service_notification_body))
                .setSmallIcon(R.drawable.ic_action_about)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        // Start the service in the foreground
        startForeground(1, notification);

        // onStartCommand can run more than once. Without this, a second receiver would be
        // registered and every broadcast scan would be delivered twice.
        if (scannBroadcastReceiver != null) {
            unregisterReceiver(scannBroadcastReceiver);
        }
        scannBroadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent) {
                String barcode = null;

                // DataWedge-style intents mark their origin with a source extra. When it reads
                // "scanner", the barcode comes from the data_string extra; any other intent falls
                // through to the per-action branch below.
                String source = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.source");

                if(source != null && source.equalsIgnoreCase("scanner"))
                {
                    barcode = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string");

                    // A barcode is forwarded only if it is non-null and non-empty, the global
                    // dispatch hook is on and a listener is attached. This path needs no activity
                    // because a receiver registered without a Handler runs onReceive on the main
                    // thread.
                    if (barcode != null  && barcode.length() > 0 && IFC.scanDispatchHookEnabled && barcodeScanInterface != null) {
                        barcodeScanInterface.onBarcodeScanned(barcode.trim());

                    }
                }
                else
                {



                if (intent.getAction().equals("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA")) {
                    barcode = intent.getStringExtra("Decoder_Data");
                }

                else if (intent.getAction().equals("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP")) {
                    barcode = intent.getStringExtra("Decoder_Data");
                }


                else if (intent.getAction().equals("si.garleno.action.RECVR")) {
                    // Tries three sources in turn: the "data" extra, then "Decoder_Data", then the
                    // first element of the string-array extra. Any further array elements are
                    // ignored.
                    barcode = intent.getStringExtra("data");
                    if (barcode == null) {
                        barcode = intent.getStringExtra("Decoder_Data");
                    }
                    if (barcode == null) {
                        String[] barcodes = intent.getStringArrayExtra("com.densowave.bhtsdk.barcode.outputsettings.intent.extra.BARCODE_DATA");
                        if (barcodes != null && barcodes.length > 0) {
                            barcode = barcodes[0];
                        }
                    }
                } else if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
                    // The action for the scanner service broadcast carries its barcode in the
                    // m3scannerdata extra.
                    barcode = intent.getStringExtra("m3scannerdata");
                }

                    // This guard is the same as the DataWedge branch's. An action that matched no
                    // branch leaves barcode null and nothing is sent.
                    if (barcode != null && barcode.length() > 0 && IFC.scanDispatchHookEnabled && barcodeScanInterface != null) {
                        barcodeScanInterface.onBarcodeScanned(barcode.trim());
                    }

                }
            }
        };

        registerReceiver(scannBroadcastReceiver, intentFilter);

        // Any exception from connecting the Intermec service is caught and logged at info level,
        // so the Honeywell setup below still runs on devices without that service.
        try {
            AidcManager.connectService(getApplicationContext(), new AidcManager.IServiceListener() {

                @Override
                public void onConnect() {
                    try {

                        bcr = new com.intermec.aidc.BarcodeReader();

                        wedge = new VirtualWedge();
                        // The virtual wedge is turned off while this service owns the Intermec
                        // reader, and onDestroy turns it back on.
                        wedge.setEnable(false);

                        try {
                            if (bcr != null) {
                                bcr.setScannerEnable(true);
                                // Registers the published instance, so Intermec scans arrive in
                                // barcodeRead below.
                                bcr.addBarcodeReadListener(scanService);
                            }
                        } catch (BarcodeReaderException e) {
                            e.printStackTrace();
                        }
                    } catch (BarcodeReaderException | VirtualWedgeException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisconnect() {

                }
            });
        }
        catch(Exception ex)
        {
            Log.i("BSS", "Intermec AidcManager unhandled exception - code probably not executed on intermec device");
        }


        com.honeywell.aidc.AidcManager.create(getApplicationContext(), new com.honeywell.aidc.AidcManager.CreatedCallback() {

            @Override
            public void onCreated(com.honeywell.aidc.AidcManager manager) {
                // Runs asynchronously once the Honeywell manager exists. The reader gets this
                // service as its listener and is then claimed. If the scanner is unavailable, the
                // exception is only printed and the reader is kept unclaimed.
                hBcr = manager.createBarcodeReader();
                hBcr.addBarcodeListener(scanService);
                if(hBcr != null)
                {
                    try
                    {
                        hBcr.claim();
                    }
                    catch (ScannerUnavailableException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });


        Log.i("BSS", "onStartCommand");
        // The base class result sets the restart behaviour after the system kills the service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        // Used only as a started service, so binding is refused.
        return null;
    }

    @Override
    public void barcodeRead(BarcodeReadEvent barcodeReadEvent)
    {
        // Unlike the broadcast path, this needs both a listener and an activity. Scans arriving
        // before start() or after stop() are dropped. The barcode is trimmed here, and the
        // listener is called on the activity's UI thread.
        if(IFC.scanDispatchHookEnabled)
        {
            if(barcodeScanInterface != null && activity != null) {
                final String barcode = barcodeReadEvent.getBarcodeData().trim();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        barcodeScanInterface.onBarcodeScanned(barcode);
                    }
                });
            }
        }
    }

    @Override
    public void onBarcodeEvent(com.honeywell.aidc.BarcodeReadEvent barcodeReadEvent) {
        // The Honeywell counterpart of barcodeRead, with the same guards, the same trimming and
        // the same UI-thread hop.
        if(IFC.scanDispatchHookEnabled)
        {
            if(barcodeScanInterface != null && activity != null) {
                final String barcode = barcodeReadEvent.getBarcodeData().trim();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        barcodeScanInterface.onBarcodeScanned(barcode);
                    }
                });
            }
        }
    }

    /**
     * Failed Honeywell reads are ignored, and the listener is never told about them.
     */
    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        unregisterReceiver(scannBroadcastReceiver);

        // The wedge is re-enabled and the Intermec reader closed, and both statics are nulled so a
        // later onStartCommand starts clean.
        try {
            if(wedge != null)
            {
                wedge.setEnable(true);
                wedge = null;
            }

            if (bcr != null) {
                bcr.close();
                bcr = null;
            }
        } catch (VirtualWedgeException e) {
            e.printStackTrace();
        }

        // Called even when the connection in onStartCommand failed or never completed.
        AidcManager.disconnectService();


        if(hBcr != null)
        {
            // The claim is released and the listener removed before the reader is closed, and hBcr
            // is nulled so no later callback uses it.
            hBcr.release();
            hBcr.removeBarcodeListener(scanService);
            hBcr.close();
            hBcr = null;
        }
    }

    /**
     * Only records where scans should go; it does not start the Android service, which is started
     * separately. It may be called before or after the service runs, and a new call replaces the
     * previous activity and listener.
     */
    public static void start(Activity activity, BarcodeScanInterface barcodeScanInterface) {
        BarcodeScanService.activity = activity;
        BarcodeScanService.barcodeScanInterface = barcodeScanInterface;
    }

    /**
     * After this every delivery path sees a null listener and drops scans, but the service,
     * receiver and readers keep running.
     */
    public static void stop() {
        // Clear any references to the activity/view interface to clear references
        // and free memory.
        activity = null;
        BarcodeScanService.barcodeScanInterface = null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, the notification is taken down and the service stops
        // itself, which leads to onDestroy and full cleanup.
        stopForegroundService();
        super.onTaskRemoved(rootIntent);
    }

    public void stopForegroundService() {
        // Stop foreground service and remove the notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the notification posted by startForeground.
            stopForeground(true);
        }

        // Stop the foreground service.
        stopSelf();
    }


    /**
     * Receives each barcode already trimmed and non-empty. Every path calls it on the main thread:
     * directly from the receiver, or through runOnUiThread from the SDK readers.
     */
    public interface BarcodeScanInterface
    {
        void onBarcodeScanned(String barcode);
    }


}
