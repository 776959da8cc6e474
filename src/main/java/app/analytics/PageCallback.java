/*
 * Receives a result as an event-name string paired with an int index.
 */
package app.analytics;

public interface PageCallback {
    public void onResult(String eventName, int index);
}
