package com.evdedor.classes

/** The estimate row under the name the contact list keeps: one class with [CompanyInfo] (which EstimateLoader fills). */
typealias EstimateDetail = CompanyInfo
