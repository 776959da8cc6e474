package utils

import app.db.AccessLevel

object CompanyUtils {
    /** The company permission of a user who may only view the company's settings. */
    @JvmStatic fun getReadOnlyCompany() = AccessLevel.viewOnly()
}
