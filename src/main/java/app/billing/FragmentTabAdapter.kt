/*
 * Backs a tab pager with two parallel lists, fragments and titles, which addFragment fills in
 * step. The page count comes from the fragment list, and each position indexes both lists, so a
 * page and its title share the same insertion order.
 */
package app.billing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.util.ArrayList

class FragmentTabAdapter(fm: FragmentManager, behavior: Int) :
    androidx.fragment.app.FragmentPagerAdapter(fm, behavior) {

    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
