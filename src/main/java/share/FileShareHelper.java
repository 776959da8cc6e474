package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Hands a file the app made (a PDF, a CSV, a picture) to other apps: to send it with a text, or
 * to open a PDF for viewing. The file goes out through the app's FileProvider
 * (com.evdedor.miandroid.provider) with read permission.
 */
public class FileShareHelper {

    private static final String AUTHORITY = "com.evdedor.miandroid.provider";

    private final Activity activity;

    public FileShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(File file, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType(file));
        send.putExtra(Intent.EXTRA_STREAM, uri(file));
        if (text != null && !text.isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, file.getName()));
    }

    public void shareFile(File file, String text) {
        share(file, text);
    }

    public void openPdf(File file, String title) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri(file), "application/pdf");
        if (title != null && !title.isEmpty()) {
            view.putExtra(Intent.EXTRA_TITLE, title);
        }
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(view, file.getName()));
    }

    private Uri uri(File file) {
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }
}
