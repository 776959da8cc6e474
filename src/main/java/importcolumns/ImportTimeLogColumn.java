package importcolumns;

/** A field of the time log list of the CSV import/export (see ImportColumn). */
public class ImportTimeLogColumn extends ImportColumn {
}
