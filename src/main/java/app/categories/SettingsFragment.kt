package app.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SettingFragmentBinding

/**
 * The settings screen of the drawer.
 */
class SettingsFragment : Fragment() {

    private var binding: SettingFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Called when the drawer's Settings entry is chosen again: shows the screen from its top. */
    fun refreshSettings() {
        binding?.root?.scrollTo(0, 0)
    }

    /** Called by the sync storage dialog once the storage choice has changed. */
    fun onStorageChanged(changed: Boolean) {
        if (changed) refreshSettings()
    }
}
