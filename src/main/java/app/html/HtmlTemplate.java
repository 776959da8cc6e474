package app.html;

import android.app.Activity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;

/**
 * Fills one asset HTML template by replacing every ${content} marker; the template is read once
 * and cached in a static field.
 */
public class HtmlTemplate {   

	public static String template = null;
	private static Activity activity;
	
	public HtmlTemplate(Activity activity) {
		// Stored statically, so fillTemplate needs some instance built first or loadTemplate hits
		// a null activity.
		HtmlTemplate.activity = activity;
	}

	public static String fillTemplate(String key, String content) {
		template = loadTemplate();
		// quote the content so '$' and '\' are inserted literally
		return template.replaceAll("\\$\\{content\\}", content == null ? null : Matcher.quoteReplacement(content));
	}
	
	/**
	 * Returns null if reading fails; fillTemplate then throws on replaceAll.
	 */
	private static String loadTemplate() {
		try {
			
			if(template == null) {
			
				InputStream fileInputStream = activity.getAssets().open("ImportExport/uitemplate.html");
				BufferedInputStream bufferedInputStream = new BufferedInputStream(
						fileInputStream);
	
				StringBuffer stringBuffer = new StringBuffer();
				byte[] bytes = new byte[1024];
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				int n;
				while ((n = bufferedInputStream.read(bytes)) > 0) {
					// Bytes are collected first and decoded once with the platform charset, so a
					// multi-byte character split across the 1024-byte boundary stays whole.
					byteStream.write(bytes, 0, n);
				}
				stringBuffer.append(new String(byteStream.toByteArray()));
				bufferedInputStream.close();
				fileInputStream.close();
				template = stringBuffer.toString();
				
			}
							
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return template;
	}
	
}
