package com.evdedor.classes

/** The contact-with-totals row of the estimate people lists under the name EstimateListHelper uses: one class with [CompanyInfo]. */
typealias BillSummary = CompanyInfo
