/*
 * Shows a color picker screen that starts from a color string passed in the launching intent,
 * shows the live color as HSV, RGB and six-digit hex text plus a swatch, and returns the chosen
 * color to the caller. The picker view's change listener is the only caller of updateFromColor,
 * which fills the shared channel and alpha fields that the menu's done action reads back. On that
 * action, the font, line and fill targets named in AppConstants.colorPickerTarget get a text of
 * four normalized numbers, and any other target gets the picker's packed int color. Views are
 * looked up in setupPicker, so it must run after the layout is set in onCreate.
 */
package com.evdedor.Signature;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;

import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import constants.AppConstants;
import androidx.appcompat.content.res.AppCompatResources;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Implements View.OnClickListener for the done and cancel buttons, while the action bar's done
 * item is handled separately in onOptionsItemSelected with a different result format.
 */
public class Colorpiker extends StatusBarActivity implements View.OnClickListener{

	ImageButton doneButton = null;
	ImageButton cancelButton = null;
	public TextView hueText = null;
	public TextView saturationText = null;
	public TextView valueText = null;
	public TextView redText = null;
	public TextView greenText = null;
	public TextView blueText = null;
	public TextView hexText = null;
	
	TextView captionTop = null;
	TextView captionMiddle = null;
	TextView captionBottom = null;
	
	public final String colorKey = "color";
    public final String colorKeyAlt = "color";
    public final String colorKeyAltTwo = "color";
    
    private ColorPickerView11 colorPicker;
    public RelativeLayout relativeLayout = null;
	
	/**
	 * Reused by each change callback as the output buffer of Color.colorToHSV: hue in degrees
	 * 0..360, saturation and value in 0..1.
	 */
	private float[] hsvValues = new float[3];
    /**
     * Red, green and blue of the last color reported by the picker, each 0..255; they stay 0 until
     * the first change callback runs.
     */
    private int[] rgbValues = new int[3];
	/**
	 * Starts at 0.0 and is only updated from the change callback.
	 */
	double alpha;
	ActionBar actionBar;
	private ColorPanelView swatchView;
    /**
     * Binds the labels, swatch and picker from the inflated layout and registers the change
     * listener before setting the start color, so a notification from setColor already finds the
     * listener in place.
     */
    public void setupPicker(int colorInt) {
    	
        relativeLayout = findViewById(R.id.relativeLayout8);
        
        captionTop = findViewById(R.id.textView1);
        captionTop.setTextSize(12.0f);
        captionMiddle = findViewById(R.id.textView4);
        captionMiddle.setTextSize(12.0f);
        captionBottom = findViewById(R.id.textView8);
        captionBottom.setTextSize(12.0f);
        
        hueText = findViewById(R.id.textView2);
        saturationText = findViewById(R.id.textView3);
        valueText = findViewById(R.id.textView10);
        
        redText = findViewById(R.id.textView5);
        greenText = findViewById(R.id.textView6);
        blueText = findViewById(R.id.textView7);
        hexText = findViewById(R.id.textView9);
        
        swatchView = findViewById(R.id.swatch);
        colorPicker = findViewById(R.id.color_picker_view);
        colorPicker.setOnColorChangedListener(new ColorPickerView11.OnColorChangedListener() {
	                                          @Override
	                                          public void onColorChanged(int color) {
	                                              Color.colorToHSV(color, hsvValues);
	                                              hueText.setText(""+Math.round(hsvValues[0]));
	                                              // Saturation and value are shown scaled to 0..255,
	                                              // so 0.5 shows as 128 because Math.round(127.5)
	                                              // rounds up.
	                                              saturationText.setText(""+Math.round(hsvValues[1]*255));
	                                              valueText.setText(""+Math.round(hsvValues[2]*255));
	
	                                              // Must run before the RGB labels below, which read
	                                              // the array it fills.
	                                              updateFromColor(color);
	
	                                              redText.setText(""+rgbValues[0]);
	                                              greenText.setText(""+rgbValues[1]);
	                                              blueText.setText(""+rgbValues[2]);
	                                              
	                                              // hex string without the leading alpha byte
	                                              if(Integer.toHexString(color).length()>2)
	                                              {
	                                            	  // Masking drops the alpha byte and %06x pads with
	                                            	  // zeros, so 0xFF00FF00 shows as 00ff00 and
	                                            	  // 0xFF0000FF as 0000ff.
	                                            	  hexText.setText(""+String.format("%06x", color & 0xFFFFFF));
	                                              }
	                                              swatchView.setColor(color);
	                                          }
	                                      }
        );
        colorPicker.setColor(colorInt, true);
        colorPicker.setAlphaSliderVisible(true);
        colorPicker.setSliderTrackerColor(0xFFCECECE);
        colorPicker.setBorderColor(0xFF7E7D7E);
        // Read after setBorderColor on the line above, so the swatch border matches the picker's.
        swatchView.setBorderColor(colorPicker.getBorderColor());
    }

    /**
     * Splits the packed ARGB int into the fields read by the done action; for example 0x80FF8000
     * gives red 255, green 128, blue 0 and alpha 128 / 255, about 0.501961.
     */
    private void updateFromColor(int color) {
        rgbValues[0] = Color.red(color);
        rgbValues[1] = Color.green(color);
        rgbValues[2] = Color.blue(color);
        // The alpha byte of the picked color, in 0..1 like the channels sent on done, so the alpha
        // slider's value is what is returned.
        alpha = Color.alpha(color) / 255.0;
    }

	
    @Override
    public void onClick(View view) {
		// Every target branch returns the same thing, the picker's packed int color under
		// colorKey, unlike the menu's done action, which sends text for three targets.
		if(view == doneButton)
		{
			if(AppConstants.colorPickerTarget.equals("font_color"))
			{
				Intent intent = new Intent();
				intent.putExtra(colorKey, colorPicker.getColor());
				setResult(RESULT_OK, intent);
				finish();
			}
			else if(AppConstants.colorPickerTarget.equals("line_color"))
			{
				Intent intent = new Intent();
				intent.putExtra(colorKey, colorPicker.getColor());
				setResult(RESULT_OK, intent);
				finish();
			}
			else if(AppConstants.colorPickerTarget.equals("fill_color"))
			{
				Intent intent = new Intent();
				intent.putExtra(colorKey, colorPicker.getColor());
				setResult(RESULT_OK, intent);
				finish();
			}
			else
			{
				Intent intent = new Intent();
				intent.putExtra(colorKey, colorPicker.getColor());
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		// Cancel closes without calling setResult, so the caller gets the activity's default
		// canceled result.
		if(view == cancelButton)
		{
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int colorInt;
		Bundle savedBundle = null;
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color);
		
		// Requests a 32-bit RGBA window surface so the picker's color gradients are drawn with
		// eight bits per channel.
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		Intent intent = getIntent();
		savedBundle = intent.getExtras();
		
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// The title follows AppConstants.colorPickerTarget, the same static value the done
		// handlers branch on; unknown targets fall back to a preference string with "Select Color"
		// as default.
		if(AppConstants.colorPickerTarget.equals("font_color"))
		{
			actionBar.setTitle("Font Color");
		}
		else if(AppConstants.colorPickerTarget.equals("line_color"))
		{
			actionBar.setTitle("Line Color");
		}
		else if(AppConstants.colorPickerTarget.equals("fill_color"))
		{
			actionBar.setTitle("Fill Color");
		}
		else
		{
			actionBar.setTitle(preferences.getString("SelectColorKey", "Select Color"));
		}
		    
		// The start color arrives as a string extra and is parsed by
		// AllFunction.getColorFromString; when there are no extras or no such key the picker
		// starts at opaque black.
		if(savedBundle != null && (savedBundle.getString(colorKey) != null))
		{
			colorInt = AllFunction.getColorFromString(savedBundle.getString(colorKey));
		}
		else
		{
			colorInt = Color.BLACK;
		}

		// Must come after setContentView, since setupPicker finds its views in that layout.
		setupPicker(colorInt);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.main, menu);

		// The done item is made visible; on the light theme, matched against
		// AllFunction.lightThemeColor, its icon is tinted black and the back arrow drawable
		// replaced.
		menu.findItem(R.id.action_done).setVisible(true);
		if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
			ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.black);
			MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), colorStateList);
			// set custom drawable on back icon
			getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
		}
		// Returning true lets the menu be shown.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The up arrow closes the screen without setting a result.
		case android.R.id.home:
			finish();
			break;
		case R.id.action_done:
			// text targets get "r g b alpha" with components normalized to 0..1
			if (AppConstants.colorPickerTarget.equals("font_color")) {
				// Reads the fields cached by the last change callback rather than asking the
				// picker, so the text matches what the RGB labels show.
				Intent intent = new Intent();
				NumberFormat formatter = new DecimalFormat("##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
				NumberFormat form = new DecimalFormat("##0.######", DecimalFormatSymbols.getInstance(Locale.US));
				// The extra is a String of "r g b alpha": each channel divided by 255 and printed
				// with six decimals and a dot in any locale (a decimal comma would be read as a
				// separator), so red 128 gives "0.501961" and 255 gives "1.000000"; alpha
				// is printed with up to six decimals, so opaque gives "1" and alpha 128 "0.501961".
				intent.putExtra(colorKey, "" + formatter.format((rgbValues[0]) / 255.0) + " " + formatter.format((rgbValues[1]) / 255.0) + " " + 
						formatter.format((rgbValues[2]) / 255.0) + " " + form.format(alpha));
				setResult(RESULT_OK, intent);
				finish();
			} else if (AppConstants.colorPickerTarget.equals("line_color")) {
				Intent intent = new Intent();
				NumberFormat formatter = new DecimalFormat("##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
				NumberFormat form = new DecimalFormat("##0.######", DecimalFormatSymbols.getInstance(Locale.US));
				intent.putExtra(colorKey, "" + formatter.format((rgbValues[0]) / 255.0) + " " + formatter.format((rgbValues[1]) / 255.0) + " "
						+ formatter.format((rgbValues[2]) / 255.0) + " " + form.format(alpha));
				setResult(RESULT_OK, intent);
				finish();
			} else if (AppConstants.colorPickerTarget.equals("fill_color")) {
				Intent intent = new Intent();
				NumberFormat formatter = new DecimalFormat("##0.000000", DecimalFormatSymbols.getInstance(Locale.US));
				NumberFormat form = new DecimalFormat("##0.######", DecimalFormatSymbols.getInstance(Locale.US));
				intent.putExtra(colorKey, "" + formatter.format((rgbValues[0]) / 255.0) + " " + formatter.format((rgbValues[1]) / 255.0) + " "
						+ formatter.format((rgbValues[2]) / 255.0) + " " + form.format(alpha));
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// Other targets get the packed ARGB int straight from the picker, not the cached
				// channel fields.
				Intent intent = new Intent();
				intent.putExtra(colorKey, colorPicker.getColor());
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		
		default:
			break;
		}
		// Super is called for every item, including ones already handled above, and its result is
		// what this method returns.
		return super.onOptionsItemSelected(item);
	}
}
