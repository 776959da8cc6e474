package language

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Loads the texts of the language saved under "selected_language" into MI_Pref, where every
 * screen reads them by key (prefs.getString("AlertKey", "Alert") …), then calls back on the main
 * thread. The texts of a language are the JSON object (key to text) in the asset
 * Language/<code>.json; without one the English texts written beside each key stay in use.
 */
class LanguageLoader(
    private val activity: Activity,
    private val callback: Callback,
    private val showProgress: Boolean
) {

    fun interface Callback {
        fun onLoaded()
    }

    fun execute() {
        val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val progress = if (showProgress) ProgressDialog.show(activity, "", prefs.getString("PleaseWaitMsg", "Please wait...")) else null
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val language = prefs.getString("selected_language", "en") ?: "en"
            try {
                val text = activity.assets.open("Language/$language.json").bufferedReader().use { it.readText() }
                val texts = JSONObject(text)
                val editor = prefs.edit()
                for (key in texts.keys()) editor.putString(key, texts.getString(key))
                editor.apply()
            } catch (e: Exception) {
                // No texts shipped for this language: the English defaults stay.
            }
            Handler(Looper.getMainLooper()).post {
                if (progress != null && progress.isShowing) progress.dismiss()
                callback.onLoaded()
            }
        }
        executor.shutdown()
    }
}
