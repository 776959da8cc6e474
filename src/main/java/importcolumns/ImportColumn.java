package importcolumns;

import java.io.Serializable;

/**
 * One field of the CSV import/export lists (assets ImportExport/ExportListFile.json): its
 * language key and shown label, "1" when the import needs it, the CSV column mapped to it (index,
 * "" for none; the mapping screen reads it as value/selectedColumn), whether the export writes it
 * and the table column it is exported from.
 */
public class ImportColumn implements Serializable {
    public String key = "";
    public String label = "";
    public String required = "0";
    public String index = "";
    public String status = "1";
    public boolean checked = true;
    public String column = "";

    public String getIndex() { return index; }
    public String getValue() { return index; }
    public void setValue(String value) { index = value; }
    public String key() { return key; }
    public String title() { return label; }
    public String getTitle() { return label; }
    public String required() { return required; }
    public String selectedColumn() { return index; }
    public String getSelectedColumn() { return index; }
    public String prefKey() { return key; }
    public String getPrefKey() { return key; }
    public String defaultTitle() { return label; }
    public String getDefaultTitle() { return label; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
