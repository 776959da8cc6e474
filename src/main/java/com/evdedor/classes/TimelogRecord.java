/*
 * A plain mutable holder with no logic of its own: every text field starts null and the flag
 * false. Each field changes only through its setter, with no check, trimming or conversion. A
 * caller that needs a number from elapsedTime, accumulatedTime, seconds or durationSeconds must
 * parse the text itself and allow for null or non-numeric values. Nothing here keeps the fields
 * consistent with one another, so setting the status does not touch timerStatus, invoiced or any
 * time field.
 */
package com.evdedor.classes;

/**
 * One time log as the time-log list, its detail screen and the popup menu read it: the keys of the
 * log, its task and project, the note, the timer's start, elapsed time and state, and the invoice
 * it was billed on. All values are the text stored in the time-log table.
 */
public class TimelogRecord {
    private String pk;
    private String taskPk;
    private String projectPk;
    private String projectName;
    private String label;
    private String notes;
    private String date;
    private String startTime;
    private String elapsedTime;
    private String accumulatedTime;
    private String seconds;
    private String durationSeconds;
    private String status;
    private String timerStatus;
    private String invoiced;
    private String invoiceKey;
    private String invoiceRef;
    /**
     * The one field that is not text. It is false until setSelected is called.
     */
    private boolean selected;

    /**
     * Each getter returns exactly what its setter last stored, or null if it was never set.
     * Strings are immutable, so holding the caller's reference is enough.
     */
    public String getPk() { return pk; }
    public void setPk(String pk) { this.pk = pk; }
    public String getTaskPk() { return taskPk; }
    public void setTaskPk(String taskPk) { this.taskPk = taskPk; }
    public String getProjectPk() { return projectPk; }
    public void setProjectPk(String projectPk) { this.projectPk = projectPk; }
    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getElapsedTime() { return elapsedTime; }
    public void setElapsedTime(String elapsedTime) { this.elapsedTime = elapsedTime; }
    public String getAccumulatedTime() { return accumulatedTime; }
    public void setAccumulatedTime(String accumulatedTime) { this.accumulatedTime = accumulatedTime; }
    public String getSeconds() { return seconds; }
    public void setSeconds(String seconds) { this.seconds = seconds; }
    public String getDurationSeconds() { return durationSeconds; }
    public void setDurationSeconds(String durationSeconds) { this.durationSeconds = durationSeconds; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getTimerStatus() { return timerStatus; }
    public void setTimerStatus(String timerStatus) { this.timerStatus = timerStatus; }
    public String getInvoiced() { return invoiced; }
    public void setInvoiced(String invoiced) { this.invoiced = invoiced; }
    public String getInvoiceKey() { return invoiceKey; }
    public void setInvoiceKey(String invoiceKey) { this.invoiceKey = invoiceKey; }
    public String getInvoiceRef() { return invoiceRef; }
    public void setInvoiceRef(String invoiceRef) { this.invoiceRef = invoiceRef; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
