// Stand-in for the code-scanner library's com.budiyev.android.codescanner.CodeScannerView (not served):
// the camera preview's place in the layout. A camera is a device: this stand-in shows an empty frame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) { super(context); }
    public CodeScannerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
