package models;

import java.util.ArrayList;

/**
 * The CSV import/export field lists, read by Gson from assets ImportExport/ExportListFile.json:
 * for each kind of record the fields that can be exported or matched to a CSV column.
 */
public class ExportList {
    public ArrayList<ExportField> contactFields = new ArrayList<>();
    public ArrayList<ExportField> productFields = new ArrayList<>();
    public ArrayList<ExportField> expenseFields = new ArrayList<>();
    public ArrayList<ExportField> timeLogFields = new ArrayList<>();
    public ArrayList<ExportField> personFields = new ArrayList<>();
    public ArrayList<ExportField> nameFields = new ArrayList<>();
    public ArrayList<ExportField> dateFields = new ArrayList<>();

    /**
     * One field: its key and shown title, "1" when it is required, the CSV column chosen for it
     * (value, read as selectedColumn; "" for none) and its on/off status.
     */
    public static class ExportField {
        public String key = "";
        public String title = "";
        public String required = "";
        public String value = "";
        public String status = "";

        public String key() { return key; }
        public String title() { return title; }
        public String required() { return required; }
        public String selectedColumn() { return value; }
        public String getSelectedColumn() { return value; }
    }
}
