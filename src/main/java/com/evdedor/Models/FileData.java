/*
 * Carries a file name together with an owner id and a unique identifier as three mutable strings,
 * with no checks on any of them.
 */
package com.evdedor.Models;

public final class FileData {
    private String owner_id;
    private String file_name;
    private String uniqueidentifier;

    public FileData(String owner_id, String file_name, String uniqueidentifier) {
        this.owner_id = owner_id;
        this.file_name = file_name;
        this.uniqueidentifier = uniqueidentifier;
    }

    public final String getFile_name() {
        return this.file_name;
    }

    public final String getOwner_id() {
        return this.owner_id;
    }

    public final String getUniqueidentifier() {
        return this.uniqueidentifier;
    }

    public final void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public final void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public final void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public FileData() {
    }
}
