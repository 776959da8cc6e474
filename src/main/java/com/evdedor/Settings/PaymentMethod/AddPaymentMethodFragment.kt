/*
 * Edits or creates one payment method and writes it to the local payment-methods table.
 * newInstance packs the mode, model, position and current list into arguments, and onCreateView
 * unpacks them before filling the form. The icon picker's result replaces the model's image and
 * redraws it. Done checks the title against the list, then updates the existing row or inserts a
 * new one, and returns the model and position to the host activity before finishing it.
 */
package com.evdedor.Settings.PaymentMethod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPaymentMethodBinding
import com.bumptech.glide.Glide
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TablePaymentMethods
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.UUID

/**
 * A payment method of the company's own, new (isFrom 1) or edited (2): its title, its notes or bank
 * details and its icon, which the icon picker (AddNewPaymentMethodActivity in mode 3,
 * SelectPaymentMethodIconFragment) hands back as "PAYMENT_METHOD_IMAGE_URL". Done saves it in
 * paymentmethods, shown, and hands the model and its position back as "PAYMENT_METHOD_MODEL" and
 * "PAYMENT_METHOD_POSITION".
 */
class AddPaymentMethodFragment : QrScannerFragment() {

    /**
     * Set to null in onDestroyView, so showIcon and save return early once the view is gone.
     */
    private var binding: FragmentPaymentMethodBinding? = null
    /**
     * 2 means editing an existing entry; save treats any other value as a new one.
     */
    private var isFrom = 1
    private var position = 0
    private lateinit var model: PaymentMethodModel
    /**
     * The methods already in the caller's list, used only for the duplicate-title check.
     */
    private var existing = ArrayList<PaymentMethodModel>()

    companion object {
        // Marks results from the icon picker, so onActivityResult ignores other requests.
        private const val REQUEST_ICON = 301

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun newInstance(isFrom: Int, model: PaymentMethodModel, position: Int, list: ArrayList<PaymentMethodModel>): AddPaymentMethodFragment {
            val fragment = AddPaymentMethodFragment()
            val args = Bundle()
            args.putInt("IS_FROM", isFrom)
            args.putSerializable("PAYMENT_METHOD_MODEL", model)
            args.putInt("PAYMENT_METHOD_POSITION", position)
            args.putSerializable("selectedPaymentMethodList", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPaymentMethodBinding.inflate(inflater, container, false)
        binding = b
        val args = requireArguments()
        isFrom = args.getInt("IS_FROM", 1)
        position = args.getInt("PAYMENT_METHOD_POSITION", 0)
        // The model is required, and a missing or wrongly typed argument throws here. The list
        // falls back to empty, which lets every title pass the duplicate check.
        model = args.getSerializable("PAYMENT_METHOD_MODEL") as PaymentMethodModel
        existing = args.getSerializable("selectedPaymentMethodList") as? ArrayList<PaymentMethodModel> ?: ArrayList()
        b.inputLayoutTitle.hint = preferences.getString("TitleKey", "Title")
        b.inputLayoutNoteOrBankDetail.hint = preferences.getString("NotesKey", "Notes")
        b.edtTitle.setText(model.name)
        b.edtNoteOrBankDetail.setText(model.notes)
        showIcon()
        b.ivAddPaymentMethodIcon.setOnClickListener {
            // IS_FROM 3 asks AddNewPaymentMethodActivity for an icon; its answer arrives under
            // REQUEST_ICON.
            startActivityForResult(Intent(requireActivity(), AddNewPaymentMethodActivity::class.java).putExtra("IS_FROM", 3), REQUEST_ICON)
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showIcon() {
        val b = binding ?: return
        // An empty image name shows the bundled default mipmap; anything else is handed to Glide
        // to load.
        if (model.image_name.isEmpty()) b.ivAddPaymentMethodIcon.setImageResource(R.mipmap.mastercard)
        else Glide.with(this).load(model.image_name).into(b.ivAddPaymentMethodIcon)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ICON && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the URL clears the image, so the default icon shows again.
            model.image_name = data.getStringExtra("PAYMENT_METHOD_IMAGE_URL") ?: ""
            showIcon()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        for (i in 0 until menu.size()) menu.getItem(i).isVisible = menu.getItem(i).itemId == R.id.action_done
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> save()
            // Up goes back without setting a result.
            android.R.id.home -> requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** A title is needed, and one that no other method of the list has. */
    private fun save() {
        val b = binding ?: return
        val title = b.edtTitle.text.toString().trim()
        if (title.isEmpty()) {
            b.inputLayoutTitle.error = preferences.getString("PleaseEnterNameKey", "Please Enter Name")
            return
        }
        // In edit mode the entry at position is the one being edited and is skipped, so keeping
        // its own title passes. Matching ignores case: renaming 'Cash' to 'cash' at its own
        // position passes, while a new method titled 'CASH' fails.
        if (existing.filterIndexed { i, m -> (isFrom != 2 || i != position) && m.name.equals(title, true) }.isNotEmpty()) {
            b.inputLayoutTitle.error = preferences.getString("PaymentMethodExistKey", "Payment method already exists.")
            return
        }
        // The app-wide instance must already exist; the !! throws otherwise.
        val dao = FabricCrashlytics.getInstance()!!.roomDatabase.paymentMethodsDao()
        val now = System.currentTimeMillis()
        // Falls back to company '1' when no company is stored.
        val companyPk = preferences.getString(AppConstants.companyIdKey, "1") ?: "1"
        model.name = title
        model.notes = b.edtNoteOrBankDetail.text.toString().trim()
        model.company_id = companyPk
        // Every saved method is marked shown (1).
        model.show_hide = 1
        // An edit whose model has no key is inserted as a new row instead of updated.
        if (isFrom == 2 && model.pk.isNotEmpty()) {
            dao.update(model.name, model.notes, model.image_name, model.show_hide, now, companyPk, model.pk)
        } else {
            val userId = preferences.getString("current_user_id", "0")?.toIntOrNull() ?: 0
            // The key is generated here, so a new row never reuses a key; dbKey mirrors it.
            model.pk = "PM-" + UUID.randomUUID()
            model.dbKey = model.pk
            // Takes the current maximum as its sort order, or 0 on an empty table.
            model.sort_order = dao.getMaxSortOrder() ?: 0
            // The same user id and timestamp are each passed twice in the row.
            dao.insertPaymentMethod(TablePaymentMethods(model.pk, model.name, model.notes, companyPk, model.image_name, 1, model.payment_type,
                0, model.sort_order, "", "", "", userId, userId, now, now, 0))
        }
        val intent = Intent()
        intent.putExtra("PAYMENT_METHOD_MODEL", model)
        intent.putExtra("PAYMENT_METHOD_POSITION", position)
        // Returning the position with the model lets the caller tell which entry the model belongs
        // to.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
}
