/*
 * Base state for viewport jobs: the handler, start point, transformer and view that a subclass's
 * run() reads, plus a reusable two-slot buffer.
 */
package app.animation;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ViewPortJob extends ObjectPool.Poolable implements Runnable {

	protected ViewPortHandler viewUpdater;
	protected float startX, startY;
	protected Transformer matrixTransform;
	protected View view;

	
	/**
	 * Holds [x, y] and is reused on each run, so the pixel conversion needs no new array.
	 */
	protected float[] pointCoords = new float[2];
	
	public ViewPortJob(ViewPortHandler viewUpdater, float startX, float startY, Transformer matrixTransform, View view) {
		this.viewUpdater = viewUpdater;
		this.startX = startX;
		this.startY = startY;
		this.matrixTransform = matrixTransform;
		this.view = view;
	}
	
}
