package com.evdedor.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.miandroid.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Printers: a network printer (a socket that answers, as a printer on the network would) is added
 * and listed, the paper size is saved, and choosing the printer once it is gone reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSelectionActivityTest {

    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void customPrinterIsAddedListedAndReportedWhenAbsent() throws Exception {
        PrinterSelectionActivity screen = Robolectric.buildActivity(PrinterSelectionActivity.class).setup().get();
        SharedPreferences prefs = screen.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        ((Spinner) screen.findViewById(R.id.switchThermalPrintSize)).setSelection(3);
        settle();
        assertEquals("57 mm", prefs.getString("printerSizeSelection", ""));

        screen.findViewById(R.id.imgWifi).performClick();
        settle();
        screen.findViewById(R.id.btnAddPrinter).performClick();
        settle();
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ((EditText) screen.findViewById(R.id.editPrinterName)).setText("Counter");
            ((EditText) screen.findViewById(R.id.editPrinterIp)).setText("127.0.0.1");
            ((EditText) screen.findViewById(R.id.editPrinterPort)).setText(String.valueOf(printer.getLocalPort()));
            screen.findViewById(R.id.layoutAddUpdatePrinter).performClick();
            settle();
        }
        assertTrue(prefs.getString("Custom_Printer_List", ""), prefs.getString("Custom_Printer_List", "").contains("Counter"));
        RecyclerView list = screen.findViewById(R.id.recyclerPrinters);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        TextView row = list.getChildAt(0).findViewById(R.id.deviceName);
        assertEquals("Counter", row.getText().toString());

        // the printer is gone now: choosing it reaches the connection, which reports it
        row.performClick();
        settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != null && alert.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("", prefs.getString("selected_printer", ""));
    }
}
