package models;

/**
 * The CSV import/export field lists under the name the mapping screen, its adapter and the export
 * list use: one class with importcolumns.ExportList, which the import screen reads from the same
 * object.
 */
public class ExportList extends importcolumns.ExportList {
}
