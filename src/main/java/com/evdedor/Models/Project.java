/*
 * Holds one project as Gson builds it from a downloaded JSON object. Every field is a String
 * filled from the key in its @SerializedName and returned unchanged by its getter, so budget and
 * dates are left for callers to parse. A missing key leaves null.
 */
package com.evdedor.Models;

import com.google.gson.annotations.SerializedName;

/** One project record of SyncData's download (table projectinfo; the server's keys). */
public class Project {
    @SerializedName("uniqueidentifier") private String projectId;
    @SerializedName("isdeleted") private String status;
    @SerializedName("projectname") private String name;
    /**
     * companyId is filled only from the key spelled projectocompany, because the annotation must
     * match the server's key exactly.
     */
    @SerializedName("projectocompany") private String companyId;
    @SerializedName("projecttopeople") private String customerId;
    /**
     * budget and startDate come from extra3 and extra2, while endDate has its own end_date key.
     */
    @SerializedName("extra3") private String budget;
    @SerializedName("extra2") private String startDate;
    @SerializedName("end_date") private String endDate;
    @SerializedName("extra1") private String description;
    @SerializedName("user_id") private String userId;
    @SerializedName("created_date") private String createdDate;

    public String getProjectId() { return projectId; }
    public String getStatus() { return status; }
    public String getName() { return name; }
    public String getCompanyId() { return companyId; }
    public String getCustomerId() { return customerId; }
    public String getBudget() { return budget; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public String getDescription() { return description; }
    public String getUserId() { return userId; }
    public String getCreatedDate() { return createdDate; }
}
