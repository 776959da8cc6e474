package importcolumns;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The CSV import/export field lists, read by Gson from assets ImportExport/ExportListFile.json:
 * contacts (customers and vendors), tasks, products and time logs, in the order the import reads
 * their columns. The mapping screen, its adapter and the export list name the same lists otherwise.
 */
public class ExportList implements Serializable {
    public ArrayList<ImportColumn> partyColumns = new ArrayList<>();
    public ArrayList<ImportTaskColumn> taskColumns = new ArrayList<>();
    public ArrayList<ImportProductColumn> productColumns = new ArrayList<>();
    public ArrayList<ImportTimeLogColumn> timeLogColumns = new ArrayList<>();

    public ArrayList<ImportColumn> getPersonFields() { return partyColumns; }
    public ArrayList<ImportColumn> getContactFields() { return partyColumns; }
    public ArrayList<ImportColumn> getBaseOptions() { return partyColumns; }
    public ArrayList<ImportTaskColumn> getNameFields() { return taskColumns; }
    public ArrayList<ImportTaskColumn> getProductFields() { return taskColumns; }
    public ArrayList<ImportTaskColumn> getModeTwoOptions() { return taskColumns; }
    public ArrayList<ImportProductColumn> getExpenseFields() { return productColumns; }
    public ArrayList<ImportProductColumn> getModeThreeOptions() { return productColumns; }
    public ArrayList<ImportTimeLogColumn> getDateFields() { return timeLogColumns; }
    public ArrayList<ImportTimeLogColumn> getTimeLogFields() { return timeLogColumns; }
    public ArrayList<ImportTimeLogColumn> getModeFourOptions() { return timeLogColumns; }
}
