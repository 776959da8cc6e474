/*
 * Runs a Facebook login that asks for the e-mail read permission as soon as the activity is
 * created, then trades the returned Facebook access token for a Firebase sign-in. The callback
 * registered on a CallbackManager hears the login outcome only because onActivityResult forwards
 * each result to that manager. On Firebase success it records the login type in a shared constant
 * and returns RESULT_OK with the user's e-mail and the Facebook token, while a cancel or a failed
 * sign-in returns RESULT_CANCELED. It also follows system dark-mode changes.
 */
package com.evdedor.Login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.evdedor.classes.AllFunction;

import java.util.Arrays;

import constants.AppConstants;

public class FacebookLoginActivity extends Activity
{
	private ProgressDialog progressDialog;
	FirebaseAuth auth;
	AllFunction utils;
	SharedPreferences prefs;
	/**
	 * Null until startFacebookLogin runs; onActivityResult calls it without a check, so
	 * startFacebookLogin must run before any result arrives, as onCreate arranges.
	 */
	private CallbackManager callbackManager=null;

	public void startFacebookLogin()
	{
		auth=FirebaseAuth.getInstance();

		prefs = getSharedPreferences("MI_Pref",MODE_PRIVATE);
		callbackManager = CallbackManager.Factory.create();
		utils =new AllFunction(this);
		LoginManager.getInstance().logInWithReadPermissions(FacebookLoginActivity.this, Arrays.asList("email"));
		LoginManager.getInstance().registerCallback(callbackManager,
		new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult)
			{
				Log.d("Success","Login");
				progressDialog=new ProgressDialog(FacebookLoginActivity.this);
				// Both flags stop the user from closing the dialog while Firebase works, so it
				// goes away only through the dismiss in onComplete.
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage(prefs.getString("PleaseWaitMsg","Please wait..."));
				progressDialog.show();
				AllFunction.styleProgressDialog(FacebookLoginActivity.this,progressDialog);
				AuthCredential credential=FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
				// Passing the activity scopes the listener to it, so the listener is removed if
				// the activity stops before sign-in completes.
				auth.signInWithCredential(credential).addOnCompleteListener(FacebookLoginActivity.this, new OnCompleteListener<AuthResult>()
				{
					@Override
					public void onComplete(Task<AuthResult> task)
					{
						if (progressDialog != null && progressDialog.isShowing())
						{
							progressDialog.dismiss();
						}
						if(task.isSuccessful())
						{
							FirebaseUser user = auth.getCurrentUser();
							String strEmail="";
							// Writes a process-wide constant that other code can read to see that
							// this login path was taken.
							AppConstants.loginType="3";
							// the last provider's e-mail is used
							for ( UserInfo profile : user.getProviderData())
							{
								// Each pass overwrites the value, so with two provider entries
								// only the second one's e-mail survives; with no entries the extra
								// stays an empty string.
								strEmail = profile.getEmail();
							}
							Intent intent=new Intent();
							intent.putExtra("email",strEmail);
							intent.putExtra("token",loginResult.getAccessToken().getToken());
							FacebookLoginActivity.this.setResult(RESULT_OK,intent);
							FacebookLoginActivity.this.finish();
						}
						else
						{
							utils.showAlertDialog(FacebookLoginActivity.this,prefs.getString("AlertKey","Alert"),"Authentication failed.",prefs.getString("OkeyKey","OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									dialog.cancel();
									setResult(RESULT_CANCELED);
									finish();
								}
							}, null, null, false);
						}
					}
			});
			}

			@Override
			public void onCancel()
			{
				Toast.makeText(FacebookLoginActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
				setResult(RESULT_CANCELED);
				FacebookLoginActivity.this.finish();
			}

			@Override
			public void onError(FacebookException exception)
			{
				AllFunction.logException(exception,FacebookLoginActivity.this);
				// Only errors whose message contains "CONNECTION_FAILURE" reach the user as a
				// dialog; other errors are logged by the line above and nothing more is done here.
				if (exception.getMessage().contains("CONNECTION_FAILURE"))
				{

					utils.showAlertDialog(FacebookLoginActivity.this,prefs.getString("AlertKey","Alert"),prefs.getString("FacebookSessionExpireKey","Your session has been timed out. Kindly re-login into Facebook app."),prefs.getString("OkeyKey","OK"), "no", false, false, "no", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
							setResult(RESULT_CANCELED);
							FacebookLoginActivity.this.finish();
						}
					}, null, null, false);

				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("done","done");
		// Without this forwarding the FacebookCallback methods above would never be called, since
		// the Facebook login screen reports back through this activity result.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Log.e("Facebook Login ","onBack");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startFacebookLogin();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Keeps only the night bits of uiMode: night bits equal to UI_MODE_NIGHT_YES give true,
		// while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED give false.
		final boolean isDarkModeOn = (newConfig.uiMode
				& Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_YES;

		if(isDarkModeOn!= AppConstants.isDarkMode)
		{
			AppConstants.isDarkMode=isDarkModeOn;
			AllFunction.applyNightMode(this);
		}
	}
}
