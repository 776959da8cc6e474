/*
 * Shows payment method images in a list, after setModels has dropped the methods with no image
 * available. An image comes from a file in the app storage directory named by image_name. Failing
 * that, it comes from a drawable named by image_name without ".png", with "cash_on_delivery_png"
 * mapped to the "cash" drawable. Payment type 6 can also use a custom image saved in preferences
 * as Base64 under companyPk + "_6_IMG", which takes precedence over both when present. Preferences
 * are opened once in init and read again on every bind and filter pass.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.io.File

class PaymentImageAdapter(private var activity: Activity, private var companyPk:String) :
    RecyclerView.Adapter<PaymentImageAdapter.ImageViewHolder>() {

    /**
     * Null until setModels runs, so getItemCount reports 0 before then.
     */
    private var models: ArrayList<PaymentMethodModel>? = null
    private var preferences: SharedPreferences
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Padding is cleared on every bind, overriding any padding from the inflated layout.
        holder.imageView.setPadding(0, 0, 0, 0)
        val empID = models!![position]
        if (empID.payment_type == "6".toInt()) {
            // With no custom image saved, type 6 falls back to the stored file or to the drawable
            // lookup.
            if (preferences.getString("$companyPk" + "_" + empID.payment_type + "_IMG", "")
                    .equals("", ignoreCase = true)
            ) {
                val imageFile = File(AllFunction.getStorageDirectory(activity) + empID.image_name)
                if (imageFile.exists()) {
                    var uri = Uri.fromFile(imageFile)
                    holder.imageView.setImageURI(uri)
                } else {
                    // The ".png" suffix is stripped because drawable lookups go by resource name
                    // without an extension; getIdentifier returns 0 when no such drawable exists.
                    var id = activity.resources.getIdentifier(empID.image_name.replace(".png",""), "drawable", activity.packageName)
                    holder.imageView.setImageResource(id)
                }
            } else {
                    // The bundled aec mipmap is decoded only for its width and height, which size
                    // the custom image to match the bundled artwork.
                    val source =
                        BitmapFactory.decodeResource(activity.resources, R.mipmap.aec)
                    // The saved string is Base64-decoded to bytes, turned into a bitmap by
                    // AllFunction.byteArrayToBitmap and loaded through Glide into the view.
                    Glide.with(activity)
                        .load(AllFunction.byteArrayToBitmap(
                            Base64.decode(
                                preferences.getString("$companyPk" + "_" + empID.payment_type + "_IMG", "")!!
                                    .toByteArray(),
                                Base64.DEFAULT)))
                        .apply(
                            RequestOptions()
                                .override(source.width, source.height)
                        )
                        .into(holder.imageView)
            }
        } else {
            // Methods with an empty image_name are hidden rather than shown blank.
            if (empID.image_name.length > 0) {
                holder.imageView.visibility = View.VISIBLE
                val imageFile = File(AllFunction.getStorageDirectory(activity) + empID.image_name)
                if (imageFile.exists()) {
                    var uri = Uri.fromFile(imageFile)
                    holder.imageView.setImageURI(uri)
                } else {
                    var id = activity.resources.getIdentifier(empID.image_name.replace(".png",""), "drawable", activity.packageName)
                    // This one name is redirected to the "cash" drawable, the same mapping
                    // setModels applies when filtering.
                    if (empID.image_name=="cash_on_delivery_png") {
                        id = activity.resources.getIdentifier(
                            "cash",
                            "drawable", activity.getPackageName()
                        )
                    }
                    holder.imageView.setImageResource(id)
                }
            } else {
                holder.imageView.visibility = View.GONE
            }
        }
    }

    init {
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }

    override fun getItemCount(): Int {
        return if (models == null) 0 else models!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_view, parent, false)
        return ImageViewHolder(itemView)
    }

    // keeps only the payment methods whose image exists as a stored file, as a drawable, or for type 6 as a saved custom image
    fun setModels(list: ArrayList<PaymentMethodModel>?) {
        // A fresh list replaces the old one, so each call fully swaps the contents; a null list
        // leaves the adapter empty.
        models = ArrayList()
        val filterMethodModels: ArrayList<PaymentMethodModel> = ArrayList()
        if (list != null) {
            for (paymentMethodModel in list) {
                var isImage = false
                // A file in storage qualifies first; the drawable and custom image checks run only
                // when it is absent.
                val imageFile = File(AllFunction.getStorageDirectory(activity) + paymentMethodModel.image_name)
                if (imageFile.exists()) {
                    isImage = true
                } else {
                    var id = activity.resources.getIdentifier(paymentMethodModel.image_name.replace(".png",""),"drawable", activity.packageName)
                    if (paymentMethodModel.image_name=="cash_on_delivery_png") {
                        id = activity.resources.getIdentifier(
                            "cash",
                            "drawable", activity.getPackageName()
                        )
                    }
                    // An id of 0 means no drawable was found, so such methods are left out and
                    // never reach onBindViewHolder, unless a type 6 custom image is saved.
                    if (id > 0) isImage = true
                    if (paymentMethodModel.payment_type == "6".toInt() &&
                        !preferences.getString("$companyPk" + "_" + paymentMethodModel.payment_type + "_IMG", "")
                            .equals("", ignoreCase = true)
                    ) isImage = true
                }
                if (isImage) filterMethodModels.add(paymentMethodModel)
            }
        }
        models!!.addAll(filterMethodModels)
        // The whole list is redrawn, since items may have been added or removed anywhere.
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused for each bind.
         */
        var imageView: ImageView = itemView.findViewById(R.id.imgView)
    }

}
