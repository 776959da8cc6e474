package analytics

import app.analytics.Analytics

object Events {
    /** The event logged when a PDF fails to render; its "pdf_error" is replaced by the error. */
    @JvmStatic fun getErrorTemplate(): String = Analytics.eventNames.pdfError
}
