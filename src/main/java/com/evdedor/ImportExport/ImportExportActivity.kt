package com.evdedor.ImportExport

import androidx.appcompat.app.AppCompatActivity

/**
 * The CSV import/export host ("importORExport", "IS_FROM"), written by the backup/import part;
 * this is the least that lets its callers compile until that part lands.
 */
class ImportExportActivity : AppCompatActivity()
