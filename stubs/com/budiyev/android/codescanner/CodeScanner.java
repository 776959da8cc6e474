// Stand-in for the code-scanner library's com.budiyev.android.codescanner.CodeScanner (not served).
// A camera is a device and is not rebuilt here: the preview starts and stops, but no frame is ever
// decoded, so the decode callback is never called.
package com.budiyev.android.codescanner;

import android.content.Context;

public class CodeScanner {
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.scannerView = view;
    }

    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public void startPreview() { previewActive = true; }
    public void stopPreview() { previewActive = false; }
    public void releaseResources() { previewActive = false; }
    public boolean isPreviewActive() { return previewActive; }
}
