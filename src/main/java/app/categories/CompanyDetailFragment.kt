package app.categories

import app.permission.PermissionSync
import com.evdedor.Models.CompanyListModel
import com.evdedor.classes.CompanyInfo
import java.util.ArrayList

object CompanyNameComparator : Comparator<CompanyInfo> {
    override fun compare(a: CompanyInfo, b: CompanyInfo): Int {
        val nameA = a.name
        val nameB = b.name
        return nameA.compareTo(nameB, ignoreCase = true)
    }
}

class MemberCountListener(private val fragment: CompanyDetailFragment): PermissionSync.CompanyListCallback {
    override fun onCompanyListResult(errorCode: Int, companyListModels: ArrayList<CompanyListModel>) {
        val companyId = fragment.preferences.getString("memberCompanyId", "")
        val companyCount = fragment.preferences.getInt("memberOfCompany", 1)
        // The count text is updated only when this fragment shows the company the stored member
        // count belongs to.
        if (fragment.companyPk == companyId){
            // A count of 1 or less takes the singular label; 0 also reads as singular.
            val member = if (companyCount <= 1) fragment.preferences.getString("MemberKey", "Member") else fragment.preferences.getString("MembersKey", "Members")
            fragment.binding.memberCountText.text = "$companyCount $member"
        }
    }
}
