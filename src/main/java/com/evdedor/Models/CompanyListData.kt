/*
 * Bundles company entries, company profiles, a found flag and a selection index.
 */
package com.evdedor.Models

import com.evdedor.classes.CompanyProfile

/**
 * Both lists are held by reference, and data-class equality compares all four fields.
 */
data class CompanyListData(val listCompany:  ArrayList<CompanyListModel>,
                           val listParcelableCompanyDetail:  ArrayList<CompanyProfile>,
                           val isCompanyFound: Boolean,
                           val companySelection: Int,
)
