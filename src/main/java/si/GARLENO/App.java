/*
 * Sets up the process: on context attach it applies the screen language and installs multidex, and
 * on create it starts Firebase crash reporting with collection enabled, applies the language again
 * and starts the barcode scan service unless the activity manager already lists it. The language
 * is reapplied on each configuration change, and on termination the service is stopped through the
 * same intent.
 */
package si.GARLENO;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import si.GARLENO.Services.BarcodeScanService;
import si.GARLENO.SupportClasses.CommonFunctions;

public class App extends Application {
    Intent barcodeScanService;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        //Set screen language
        CommonFunctions.setScreenLanguage(base);

        //Install multidex support
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Log.d("BSS", "APP onCreate");
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().sendUnsentReports();

        //Set screen language
        CommonFunctions.setScreenLanguage(this);

        //Start barcode background service
        barcodeScanService = new Intent(this, BarcodeScanService.class);
        Log.d("BSS", "isBarcodeScanServiceRunning: " + isBarcodeScanServiceRunning());
        if (!isBarcodeScanServiceRunning()) {
            try {
                // Android O and later restrict background service starts, so the foreground
                // variant is used there; either call can still throw IllegalStateException, which
                // is logged instead of crashing the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(barcodeScanService);
                } else startService(barcodeScanService);
            } catch (IllegalStateException e) {
                Log.w("BSS", "Barcode scan service could not be started", e);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CommonFunctions.setScreenLanguage(this);
    }

    /**
     * Check for barcode read service status
     */
    private boolean isBarcodeScanServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by class name; on newer Android this call returns only the caller's own
        // services, which is enough for this check.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BarcodeScanService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTerminate() {
        // onTerminate is only invoked in emulated environments, so on real devices this stop does
        // not run.
        if (barcodeScanService != null) stopService(barcodeScanService);
        super.onTerminate();
    }
}
