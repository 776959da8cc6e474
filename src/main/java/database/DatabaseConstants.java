package database;

import app.db.AccessLevel;

/** Module and action of the activity record that a new company's creation leaves. */
public class DatabaseConstants {

    public static final SystemUser accessLevel = new SystemUser();

    public static class SystemUser {
        public int getSystemUserId() { return AccessLevel.company(); }
        public int getSystemUserType() { return AccessLevel.createAction(); }
    }
}
