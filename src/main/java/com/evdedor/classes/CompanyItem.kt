package com.evdedor.classes

/** A company in a list of companies, known by its pk. */
data class CompanyItem(val pk: String, val name: String)
