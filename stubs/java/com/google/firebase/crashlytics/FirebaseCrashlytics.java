// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (the Firebase crash-reporting
// service, not served here). Only the calls of App.onCreate: getInstance(),
// setCrashlyticsCollectionEnabled(boolean) and sendUnsentReports(). Nothing is collected, stored
// or sent: there is no network use.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Only kept in this field, unlike Crashlytics, which keeps the setting across app
        // restarts.
        collectionEnabled = enabled;
    }

    /** No reports are ever kept by this stand-in, so there is nothing to send. */
    public void sendUnsentReports() {
    }
}
