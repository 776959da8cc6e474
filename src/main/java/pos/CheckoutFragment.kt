package pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.cart.CartFragment
import app.cart.PosFragment
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * The point-of-sale checkout: the product grid (PosFragment) and, beside it on a tablet, the
 * cart (CartFragment) in listContainer.
 */
class CheckoutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.addView(FrameLayout(requireContext()).apply { id = R.id.frameContainer }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        root.addView(FrameLayout(requireContext()).apply { id = R.id.listContainer }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, if (AllFunction.isTablet(requireContext())) 1f else 0f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tablet shows the cart beside the grid from the start: the grid's taps reach it as PosFragment.cartListener.
        // Both stand in the activity's fragments, where their dialogs (customer pick, product list) show with them as target.
        if (savedInstanceState == null) parentFragmentManager.beginTransaction().replace(R.id.frameContainer, PosFragment())
            .apply { if (AllFunction.isTablet(requireContext())) replace(R.id.listContainer, CartFragment()) }.commit()
    }

    /** The grid and the cart leave with the checkout. */
    override fun onDestroyView() {
        if (isRemoving) parentFragmentManager.run { beginTransaction().apply { listOf(R.id.frameContainer, R.id.listContainer).forEach { id -> findFragmentById(id)?.let { remove(it) } } }.commitAllowingStateLoss() }
        super.onDestroyView()
    }
}
