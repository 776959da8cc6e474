package com.evdedor.Models;

/**
 * One row of the synchistory table as the sync worker reads it: the module, its last download
 * date (modifiedDate, millis) and, as type and value, the module and its last upload date.
 */
public class ModuleSyncInfo {
    private final int moduleId;
    private final long modifiedDate;
    private final long value;

    public ModuleSyncInfo(int moduleId, long modifiedDate, long value) {
        this.moduleId = moduleId;
        this.modifiedDate = modifiedDate;
        this.value = value;
    }

    public int getModuleId() { return moduleId; }
    public long getModifiedDate() { return modifiedDate; }
    public long getSyncDate() { return modifiedDate; }
    public int getType() { return moduleId; }
    public long getValue() { return value; }
}
