package com.evdedor.Home

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.PDFActivity.PDFViewer
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TableCompaniesInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Pending: the generator's pages are drawn by the pdfkit.html script in a WebView, which calls
 * PdfBridge.onButtonClick with each page; Robolectric's WebView runs no script, so no PDF is
 * written here. The test runs a summary report on a saved company and opens the file it names as
 * SummaryReportFragment.PdfViewerOpener does.
 */
@RunWith(RobolectricTestRunner::class)
class ReportGeneratorPdfTest {
    @Test
    fun writesThePdfTheViewerOpens() {
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(TableCompaniesInfo("1", names = "North Bakery", isDeleted = 0))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val report = hashMapOf<String, Any>("report_title" to "Sales", "report_type" to "9",
            "filter_date" to hashMapOf<String, Any>("start_date" to "", "end_date" to ""))
        val generatorRef = Ref.ObjectRef<ReportGenerator?>()
        val fragment = SummaryReportFragment()
        val opened = Ref.BooleanRef()
        generatorRef.element = ReportGenerator(activity, report, hashMapOf(), 0,
            SummaryReportFragment.PdfViewerOpener(SummaryReportFragment.pdfType, generatorRef, fragment, opened))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(generatorRef.element!!.filePath).length() > 0)
        assertTrue(opened.element)
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className == PDFViewer::class.java.name)
    }
}
