package helper;

import app.ads.AppExecutors;

/**
 * The executors the repositories run their work on (disk, network, main thread), shared with the
 * rest of the app through AppExecutors.
 */
public class AppHelper extends AppExecutors {
}
