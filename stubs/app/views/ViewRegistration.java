package app.views;

/**
 * Stand-in for the myTarget SDK's registration bound to a view (the SDK is not on Maven Central):
 * what ViewRegistry calls when the view gets another registration.
 */
public interface ViewRegistration {

    void unregisterView();
}
