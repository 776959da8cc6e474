package app.upgrade;

/** A step of the local database's upgrade, handed to the legacy helper's onCreate and onUpgrade. */
public interface UpgradeStep {
}
