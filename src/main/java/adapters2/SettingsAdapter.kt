/*
 * Shows one header row per AppSettingsModel with its module name and a forward arrow, and reports
 * taps through OnSettingClickListener. The listener receives the model's type, not the row
 * position.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Models.AppSettingsModel
import com.evdedor.miandroid.R

import java.util.ArrayList

import app.binding.RowSettingHeaderBinding

class SettingsAdapter(private val context: Context, val appSettings: ArrayList<AppSettingsModel>, val listener: OnSettingClickListener) : RecyclerView.Adapter<SettingsAdapter.AppSettingViewHolder>() {

    override fun getItemCount(): Int {
        return appSettings.size
    }

    override fun onBindViewHolder(holder: AppSettingViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSettingViewHolder {
        val bind = RowSettingHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppSettingViewHolder(bind)
    }

    inner class AppSettingViewHolder(private val binding: RowSettingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvHeader.text = appSettings[absoluteAdapterPosition].moduleName

            binding.imgArrow.setImageResource(R.drawable.ic_arrow_for_app_setting)

            // The position is read again when the tap happens, so the reported type matches the
            // row's position at click time rather than at bind time.
            itemView.setOnClickListener {
                listener.onSettingSelected(appSettings[absoluteAdapterPosition].type)
            }
        }
    }

    interface OnSettingClickListener {
        fun onSettingSelected(type: Int)
    }
}
