/*
 * Keeps a flag that is set after super.start() and cleared after super.stop(), so isRunning
 * reflects only calls made through these two methods.
 */
package com.evdedor.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/** A Chronometer that tells whether it is running. */
public class MyChronometer extends Chronometer {

    /**
     * False until start() is first called.
     */
    private boolean running;

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        super.start();
        running = true;
    }

    @Override
    public void stop() {
        super.stop();
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
