package constants;

import app.db.AccessLevel;

public class CompanyConstants {
    /** The company permission of a user who may only view the company's details. */
    public static int restrictedCompanyId() {
        return AccessLevel.viewOnly();
    }
}
