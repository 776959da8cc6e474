package importcolumns;

/** A field of the task list of the CSV import/export (see ImportColumn). */
public class ImportTaskColumn extends ImportColumn {
}
