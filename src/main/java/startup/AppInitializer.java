package startup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * First step of the application's start: sets up Firebase, which Remote Config, Messaging and
 * Analytics then use.
 */
public class AppInitializer {
    public static void init(Application application) {
        FirebaseApp.initializeApp(application);
    }
}
