/*
 * Starts the PDF viewer twice from one intent. The intent carries a small file written into the
 * app's PDF folder and shared through FileProvider, along with its path, a title and the showEmail
 * flag. The first viewer's title is checked, and its first menu item must launch a chooser
 * wrapping an ACTION_SEND of that same content URI. The second viewer runs from the same intent
 * without showEmail and must add no menu items.
 */
package com.evdedor.PDFActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import com.evdedor.classes.AllFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The viewer opened as PaymentPdfGenerator.openPdfViewer starts it: the file's content URI as data,
 * its path, the title in "text" and "showEmail". The e-mail action hands that file on; without
 * "showEmail" (SummaryReportFragment's start) there is no such action.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerTest {

    @Test
    public void showsTheNamedFileAndSendsItOnlyWhenAsked() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The file must sit under a folder the provider's paths cover, or getUriForFile throws
        // IllegalArgumentException.
        File file = new File(AllFunction.getPdfFolderPath(app), "Payment 7.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are a minimal PDF header and end-of-file marker.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        // The authority must equal the one the provider is declared with in the manifest.
        Uri uri = FileProvider.getUriForFile(app, "com.evdedor.miandroid.provider", file);
        Intent start = new Intent(Intent.ACTION_VIEW).setClass(app, PDFViewer.class).setDataAndType(uri, "application/pdf")
                .putExtra("path", file.getAbsolutePath()).putExtra("text", "Payment# 7").putExtra("showEmail", true);

        PDFViewer viewer = Robolectric.buildActivity(PDFViewer.class, start).setup().get();
        assertEquals("Payment# 7", viewer.getTitle().toString());
        Menu menu = new RoboMenu(viewer);
        // RoboMenu starts empty, so after onCreateOptionsMenu its items are exactly those the
        // viewer adds.
        viewer.onCreateOptionsMenu(menu);
        viewer.onOptionsItemSelected(menu.getItem(0));
        // The chooser wraps the send intent in EXTRA_INTENT, so the send is unpacked from it.
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Reusing the same intent with only showEmail removed makes that flag the single
        // difference between the two viewers.
        start.removeExtra("showEmail");
        PDFViewer summary = Robolectric.buildActivity(PDFViewer.class, start).setup().get();
        Menu none = new RoboMenu(summary);
        summary.onCreateOptionsMenu(none);
        assertEquals(0, none.size());
    }
}
