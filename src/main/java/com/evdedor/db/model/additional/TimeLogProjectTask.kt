/*
 * Describes one row read through Room, mapping each property to the column named in its ColumnInfo
 * annotation. Time-log fields come from the constructor, while the project and task names are body
 * properties.
 */
package com.evdedor.db.model.additional

import androidx.room.ColumnInfo
import org.jetbrains.annotations.NotNull

/**
 * Only pk is non-nullable; every other column may be null and defaults to null. Timestamps are
 * mixed: entrydate and created_date are Long, while modificationdate, sync_date and
 * lastcontinuedate are String, so their formats must be handled differently.
 */
data class TimeLogProjectTask(

    @ColumnInfo(name = "pk") @NotNull var pk:String,
    @ColumnInfo(name = "ent") var ent:Int? = null,
    @ColumnInfo(name = "opt") var opt:Int? = null,
    @ColumnInfo(name = "timelogtotask") var timelogtotask:String? = null,
    @ColumnInfo(name = "timelogtotaskinfo") var timelogtotaskinfo:String? =null,
    @ColumnInfo(name = "entrydate") var entrydate:Long? =null,
    @ColumnInfo(name = "invoiceid") var invoiceid:String? =null,
    @ColumnInfo(name = "iscreatedinvoice") var iscreatedinvoice:String? =null,
    @ColumnInfo(name = "notes") var notes:String? =null,
    @ColumnInfo(name = "second") var second:String? =null,
    @ColumnInfo(name = "iscontinue") var iscontinue:String? =null,
    @ColumnInfo(name = "timelogtocompany") var timelogtocompany:String? =null,
    @ColumnInfo(name = "lastcontinuedate") var lastcontinuedate:String? =null,
    @ColumnInfo(name = "lastelapsedtime") var lastelapsedtime:String? =null,
    @ColumnInfo(name = "syncid") var syncid:String? =null,
    @ColumnInfo(name = "uniqueidentifier") var uniqueidentifier:String? =null,
    @ColumnInfo(name = "modificationdate") var modificationdate:String? =null,
    @ColumnInfo(name = "user_id") var user_id:Int? =null,
    @ColumnInfo(name = "created_date") var created_date:Long? =null ,
    @ColumnInfo(name = "sync_date") var sync_date:String? =null ,
    @ColumnInfo(name = "isdeleted") var isdeleted:Int? =null ,
    @ColumnInfo(name = "timelogtoproject") var timelogtoproject:String? =null

) {
    // Not part of equals/hashCode/copy; filled in separately
    @ColumnInfo(name = "projectname") var projectname:String? =null
    // Room assigns body properties after the constructor runs, so projectname and taskname must
    // stay mutable var properties.
    @ColumnInfo(name = "taskname") var taskname:String? =null
}
