/*
 * Exposes AccessLevel's levels, task module and create and update actions as getters on the one
 * shared accessLevel instance.
 */
package app.db;

/** Permission levels, module and actions of app.db.AccessLevel under the task editor's names. */
public class AccessConstants {

    public static final Levels accessLevel = new Levels();

    public static class Levels {
        public int getNoAccess() { return AccessLevel.noAccess(); }
        /**
         * Restricted maps to viewOnly, so it yields 1, one step above no access (0).
         */
        public int getRestrictedAccess() { return AccessLevel.viewOnly(); }
        public int getEditAccess() { return AccessLevel.addEdit(); }
        public int getFullAccess() { return AccessLevel.allAccess(); }
        /**
         * Yields 9, the tasks module id.
         */
        public int getTaskModule() { return AccessLevel.taskModule(); }
        public int getCreateAction() { return AccessLevel.createAction(); }
        public int getUpdateAction() { return AccessLevel.updateAction(); }
    }
}
