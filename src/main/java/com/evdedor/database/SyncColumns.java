package com.evdedor.database;

/** SyncData's name for the activity log's columns: the same names as DbColumns.COLUMNS. */
public class SyncColumns {
    public static final DbColumns.ColumnNames ActionColumnsInstance = DbColumns.COLUMNS;
}
