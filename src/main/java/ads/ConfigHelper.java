package ads;

/**
 * Hook run when Remote Config has fetched and activated new values, before the application copies
 * them into its fields.
 */
public class ConfigHelper {
    public static void onConfigFetched() {
        EventLogger.logEvent("remote_config_fetched");
    }
}
