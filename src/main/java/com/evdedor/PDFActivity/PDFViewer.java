package com.evdedor.PDFActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.binding.ActivityPreviewImageBinding;
import share.FileShareHelper;

/**
 * Shows the PDF a generator wrote: the file named by the "path" extra (else the intent's data
 * URI), titled with the "text" extra. The e-mail action is offered only when the caller sets
 * "showEmail"; it hands the file on with the title as its text.
 */
public class PDFViewer extends AppCompatActivity {

    ActivityPreviewImageBinding binding;
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgPreview.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("text");
        if (title != null) setTitle(title);
        String path = getIntent().getStringExtra("path");
        Uri data = getIntent().getData();
        if (path != null && !path.isEmpty()) {
            pdfFile = new File(path);
            binding.pdfView.fromFile(pdfFile).load();
        } else if (data != null) {
            binding.pdfView.fromUri(data).load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (pdfFile != null && getIntent().getBooleanExtra("showEmail", false)) {
            menu.add(Menu.NONE, 1, Menu.NONE, getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("EmailKey", "Email"))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            new FileShareHelper(this).share(pdfFile, getTitle().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
