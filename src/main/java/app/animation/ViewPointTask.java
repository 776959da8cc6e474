package app.animation;

import android.view.View;

import c7.f_2;
import c7.g_2;
import c7.j_2;

/**
 * Base for pooled tasks that carry one point and the objects needed to transform and apply it to a
 * view.
 */
public abstract class ViewPointTask extends f_2.a_2 implements Runnable {

	protected j_2 viewUpdater;
	protected float startX, startY;
	protected g_2 matrixTransform;
	protected View view;

	
	/**
	 * Scratch buffer reused on every run, with x at index 0 and y at index 1.
	 */
	protected float[] pointCoords = new float[2];
	
	public ViewPointTask(j_2 viewUpdater, float startX, float startY, g_2 matrixTransform, View view) {
		this.viewUpdater = viewUpdater;
		this.startX = startX;
		this.startY = startY;
		this.matrixTransform = matrixTransform;
		this.view = view;
	}
	
}
