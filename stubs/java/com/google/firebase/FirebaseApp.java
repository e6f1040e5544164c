// Stand-in for com.google.firebase.FirebaseApp (Firebase core, not served here). The app calls only
// initializeApp(Context) from App.onCreate; this stand-in reads no google-services config and opens
// no connection.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Never null, unlike Firebase, which returns null when no default options are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
