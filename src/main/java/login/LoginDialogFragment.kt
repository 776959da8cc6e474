/*
 * Builds a full-screen e-mail and password form whose texts come from MI_Pref keys with English
 * fallbacks, switches between login and signup modes, and posts the form to the sign-in call. The
 * answer is parsed in onSignInResult, which stores the session, starts the background data service
 * and dismisses. Every way out, whether success, skip or back, ends in onDismiss, which reports
 * the outcome once through sendResult. The binding lives from onCreateView to onDestroyView, and
 * the late network answer checks it before touching views.
 */
package login

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import app.analytics.RequestMethod
import app.binding.LoginBinding
import com.evdedor.Service.LoginBackgroundAPIs
import com.evdedor.classes.AllFunction
import org.json.JSONObject

/**
 * The sign-in and sign-up dialog (the layout of LoginBinding). It is added under the tag
 * "LoginDialog" by the splash (forced, signup or skippable signup), the plan screens and the
 * screens that need an account. An e-mail and password are sent to the server's sign-in call; on
 * success the user is kept in MI_Pref, the user's data is fetched in the background, and the host
 * (activity, target or parent fragment) hears onLoginResult. The arguments:
 * isSignUp, isComingFromSplash, showBack, skipSignUp, isForceLogin (with errorMsg, errorEmail) and
 * isComingFromPurchase.
 */
class LoginDialogFragment : DialogFragment() {

    /**
     * Implemented by whichever host should hear the outcome; false means the dialog closed without
     * a successful sign-in.
     */
    interface LoginListener {
        fun onLoginResult(loggedIn: Boolean)
    }

    private var _binding: LoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var preferences: SharedPreferences
    private var isSignUp = false
    private var isForceLogin = false
    private var isComingFromSplash = false
    /**
     * Set only on a status 200 answer, so a skip or back press reports false.
     */
    private var loggedIn = false
    /**
     * Lets the host hear at most one result from each instance.
     */
    private var resultSent = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizes the window for the keyboard so the fields and button stay reachable.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists, to make it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val args = arguments ?: Bundle()
        isSignUp = args.getBoolean("isSignUp", false)
        isForceLogin = args.getBoolean("isForceLogin", false)
        isComingFromSplash = args.getBoolean("isComingFromSplash", false)
        // Any one of these three arguments allows closing without signing in.
        val canSkip = args.getBoolean("skipSignUp", false) || args.getBoolean("showBack", false) || args.getBoolean("isComingFromPurchase", false)

        // A forced login (401 from the server) and a signup that may not be skipped keep the
        // dialog until the user signs in.
        isCancelable = !isForceLogin && canSkip
        // The skip button follows the same rule as isCancelable.
        binding.imgSkipSignUp.visibility = if (!isForceLogin && canSkip) View.VISIBLE else View.GONE
        binding.imgSkipSignUp.setOnClickListener { dismiss() }

        // Sign-in services, phone and one-time-code login need their providers; e-mail and
        // password is the login offered here.
        binding.linearSocialTypes.visibility = View.GONE
        binding.linearLoginWith.visibility = View.GONE
        binding.linearLoginWithOtp.visibility = View.GONE
        binding.linearLayoutOtpTimer.visibility = View.GONE
        binding.frameLayoutPhoneNo.visibility = View.GONE
        binding.inputLayoutOtp.visibility = View.GONE
        binding.relativeViewPager.visibility = View.GONE
        binding.loginResendOtp.visibility = View.GONE
        binding.loginResetPassword.visibility = View.GONE

        // Draws the texts of the starting mode; both toggles below flip isSignUp and redraw the
        // same texts.
        showMode()
        binding.layoutChangeSection.setOnClickListener {
            isSignUp = !isSignUp
            showMode()
        }
        binding.tvSignUp.setOnClickListener {
            isSignUp = !isSignUp
            showMode()
        }

        if (isForceLogin) {
            // showMode leaves descTxt alone in force-login mode, so this server message stays
            // through mode toggles.
            binding.descTxt.text = args.getString("errorMsg") ?: ""
            binding.edtEmailId.setText(args.getString("errorEmail") ?: "")
        }
        binding.tvPrivacyPolicyHeader.text = preferences.getString("PrivacyPolicyHeaderKey", "By continuing you agree to our")
        binding.tvTerms.text = preferences.getString("TermsKey", "Terms of Use")
        binding.tvAnd.text = preferences.getString("AndKey", "and")
        binding.tvPrivacyPolicy.text = preferences.getString("PrivacyPolicyKey", "Privacy Policy")

        binding.tvLoginBtn.setOnClickListener { submit() }
    }

    private fun showMode() {
        // Title, header and button share one text, so one key read serves all three.
        binding.titleTxt.text = if (isSignUp) preferences.getString("SignUpKey", "Sign Up") else preferences.getString("LoginKey", "Login")
        binding.tvHeaderSignup.text = binding.titleTxt.text
        binding.tvLoginBtn.text = binding.titleTxt.text
        if (!isForceLogin) {
            binding.descTxt.text = if (isSignUp)
                preferences.getString("SignUpDescKey", "Create your account to back up and sync your data.")
            else
                preferences.getString("LoginDescKey", "Sign in to your account.")
        }
        // The prompt and the link name the opposite mode, the one a tap switches to.
        binding.tvLoginDesc.text = if (isSignUp) preferences.getString("AlreadyAccountKey", "Already have an account?") else preferences.getString("NoAccountKey", "Don't have an account?")
        binding.tvSignUp.text = if (isSignUp) preferences.getString("LoginKey", "Login") else preferences.getString("SignUpKey", "Sign Up")
        binding.inputLayoutEmailId.hint = preferences.getString("EmailKey", "Email")
        binding.inputLayoutPassword.hint = preferences.getString("PasswordKey", "Password")
    }

    private fun submit() {
        // Only the e-mail is trimmed; the password is sent as typed.
        val email = binding.edtEmailId.text?.toString()?.trim() ?: ""
        val password = binding.edtPassword.text?.toString() ?: ""
        // Checks run in order and stop at the first failure, each with its own alert, so no
        // request goes out for bad input or without a network.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            alert(preferences.getString("ValidEmailKey", "Please enter a valid email."))
            return
        }
        if (password.isEmpty()) {
            alert(preferences.getString("EmptyPasswordKey", "Please enter password."))
            return
        }
        if (!AllFunction.isNetworkAvailable(requireActivity())) {
            alert(preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."))
            return
        }
        val params = HashMap<String, String>()
        params["email"] = email
        params["password"] = password
        // One call serves both modes, told apart by type.
        params["type"] = if (isSignUp) "signup" else "login"
        params["device_id"] = AllFunction.getDeviceId(requireActivity())
        // The callback passes the raw answer text together with the typed e-mail, which is stored
        // when the answer has no email.
        ApiRequest(requireActivity(), params, 1001, ApiConstants.signIn, true, RequestMethod.POST.value, object : PageCallback {
            override fun onResult(eventName: String, index: Int) {
                onSignInResult(eventName, email)
            }
        })
    }

    /**
     * The server answers {"status":200,"data":{"user_id","email","name","access_token"}} on
     * success and a status with "msg" otherwise; anything else (no server) is an error.
     */
    private fun onSignInResult(result: String, email: String) {
        // The answer may arrive after the view is gone; it is then dropped.
        if (_binding == null) return
        try {
            val json = JSONObject(result)
            // A missing status reads as 0 and goes to the failure branch.
            if (json.optInt("status") == 200) {
                val data = json.getJSONObject("data")
                // data and its user_id are required; if either is missing the read throws before
                // any put, so the catch shows the server error and no partial session is saved.
                preferences.edit()
                    .putString("current_user_id", data.getString("user_id"))
                    .putString("current_user_email", data.optString("email", email))
                    .putString("current_user_name", data.optString("name", ""))
                    .putString("AccessToken", data.optString("access_token", ""))
                    .apply()
                // Set before dismiss so that the onDismiss that follows reports success.
                loggedIn = true
                val intent = Intent(requireActivity(), LoginBackgroundAPIs::class.java)
                intent.putExtra("isComingFromSplash", isComingFromSplash)
                requireActivity().startService(intent)
                dismiss()
            } else {
                // The server's msg is shown when present; otherwise the stored failure text.
                alert(json.optString("msg", preferences.getString("LoginFailedKey", "Unable to sign in.")))
            }
        } catch (e: Exception) {
            // Parse failures, including an answer that is not JSON, land here.
            alert(preferences.getString("ServerErrorKey", "Unable to reach the server, please try again later."))
        }
    }

    /**
     * The alert opens over the dialog and leaves the form as typed.
     */
    private fun alert(message: String?) {
        AlertDialog.Builder(requireActivity())
            .setTitle(preferences.getString("AlertKey", "Alert"))
            .setMessage(message)
            .setPositiveButton(preferences.getString("OkeyKey", "OK")) { dialog, _ -> dialog.cancel() }
            .show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A forced login clears the isForceLoginOpen flag on any dismissal.
        if (isForceLogin) preferences.edit().putBoolean("isForceLoginOpen", false).apply()
        sendResult()
    }

    private fun sendResult() {
        if (resultSent) return
        resultSent = true
        // The target fragment is asked first, then the parent, then the activity; if none
        // implements LoginListener, the result goes nowhere.
        val listener = (targetFragment as? LoginListener) ?: (parentFragment as? LoginListener) ?: (activity as? LoginListener)
        listener?.onLoginResult(loggedIn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding lets a late sign-in answer see that the view is gone.
        _binding = null
    }
}
