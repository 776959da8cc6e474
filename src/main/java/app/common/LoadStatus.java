package app.common;

/** Where an app.billing.BackgroundTask is: not started, running, or done (its result delivered). */
public enum LoadStatus {
    PENDING, RUNNING, FINISHED
}
