/*
 * Shows template preview images in a RecyclerView and reports taps on them. Each holder reads its
 * template from apiTemplates by its current adapter position, outlines the row whose templateName
 * equals selectedTemplate with a thicker theme-colored stroke, and loads a preview through Glide.
 * The multiSelect and selectedTemplate properties are shared by all holders, and setting either
 * one rebinds every row. A tap hands the row's position and template name to the TemplateCallBack.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.TemplateListRowBinding

import app.template.TemplateModel

import com.bumptech.glide.Glide
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.util.ArrayList

import com.bumptech.glide.request.RequestOptions

class ApiTemplateAdapter(
    val activity: Activity,
    val apiTemplates: ArrayList<TemplateModel>,
    multiSelect: Boolean,
    selectedTemplate: String,
    val callBack: TemplateCallBack
) : RecyclerView.Adapter<ApiTemplateAdapter.ApiTemplateViewHolder>() {

    /**
     * Receives the position read at tap time and the template name, or an empty string when the
     * name is null.
     */
    interface TemplateCallBack {
        fun onTemplateSelected(position: Int, templateName: String)
    }

    inner class ApiTemplateViewHolder(private val binding: TemplateListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val allFunction = AllFunction(activity)
        private val preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /**
         * setForceDarkAllowed exists only from API 29, so the call is guarded; it stops the system
         * from recoloring the row container in dark mode.
         */
        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.rowContainer.setForceDarkAllowed(false)
            }
        }

        fun bind() {
            // The position given to onBindViewHolder is not used; absoluteAdapterPosition is read
            // instead.
            val templateDetail = apiTemplates[absoluteAdapterPosition]
            // The row background is mutated first, so a stroke change stays on this row only.
            val drawable = binding.rowContainer.background.mutate() as GradientDrawable
            var padding = AllFunction.dpToPx(1)
            // A selected row gets a 6 px stroke and 4 dp image padding, any other a 2 px dark_void
            // stroke and 1 dp. The stroke color is blue for the white theme code in dark mode,
            // getThemeColor for that code in light mode, and otherwise the parsed stored string,
            // with #007aff when the key is missing.
            if (templateDetail.templateName == selectedTemplate) {
                if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteColorCode && AllFunction.isDarkMode(activity)){
                    drawable.setStroke(6, ContextCompat.getColor(activity, R.color.blue))
                }else if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteColorCode){
                    drawable.setStroke(6, allFunction.getThemeColor(activity))
                }else{
                    drawable.setStroke(6, Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
                }
                padding = AllFunction.dpToPx(4)
            } else {
                drawable.setStroke(2, ContextCompat.getColor(activity, R.color.dark_void))
            }
            binding.imgTemplate.setPadding(padding, padding, padding, padding)
            binding.rowContainer.background = drawable
            // In multi-select mode highPreviewImage is always used; otherwise templateImage is
            // used only when useTemplateImage returns true.
            val imagePath: String? = if (multiSelect) {
                templateDetail.highPreviewImage
            } else {
                if (!AllFunction.useTemplateImage(activity))
                    templateDetail.highPreviewImage
                else
                    templateDetail.templateImage
            }

            // A null path still passes this check and reaches Glide, which then shows the
            // placeholder; only an empty string skips loading, and then the row's image is cleared.
            if (imagePath != "") {
                Glide
                    .with(activity)
                    .load(imagePath)
                    .apply(RequestOptions().placeholder(R.drawable.no_preview))
                    .into(binding.imgTemplate)
            } else {
                Glide.with(activity).clear(binding.imgTemplate)
            }

            // The position is read when tapped, not when bound, so it reflects later inserts or
            // removals.
            binding.rowContainer.setOnClickListener {
                callBack.onTemplateSelected(absoluteAdapterPosition, templateDetail.templateName ?: "")
            }
        }

    }
    /**
     * Each setter rebinds all rows, even when the new value equals the old one, since any row's
     * outline or image choice may change.
     */
    var multiSelect: Boolean = multiSelect
        set(multiSelect) {
            field = multiSelect
            notifyDataSetChanged()
        }
    var selectedTemplate: String = selectedTemplate
        set(selectedTemplate) {
            field = selectedTemplate
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return apiTemplates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApiTemplateViewHolder {
        val binding = TemplateListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApiTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApiTemplateViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
