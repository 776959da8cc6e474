package importcolumns;

/** A field of the product list of the CSV import/export (see ImportColumn). */
public class ImportProductColumn extends ImportColumn {
}
