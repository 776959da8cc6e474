package app.animation;

import android.view.View;

import c7.f_2;
import c7.g_2;
import c7.j_2;

public class ViewPointAnimation extends ViewPointTask {

	/**
	 * Instances come from a shared pool so each posted task does not allocate; a recycled instance
	 * must not be touched again by its caller.
	 */
	private static f_2<ViewPointAnimation> pool = f_2.a(2, new ViewPointAnimation(null, 0f, 0f, null, null));

	static {
		pool.g(0.5f);
	}
	
	public ViewPointAnimation(j_2 viewUpdater, float startX, float startY, g_2 matrixTransform, View view) {
		super(viewUpdater, startX, startY, matrixTransform, view);
	}
	
	/**
	 * Every field is overwritten on obtain, so nothing from the previous use of a pooled instance
	 * survives.
	 */
	public static ViewPointAnimation obtain(j_2 viewUpdater, float startX, float startY, g_2 matrixTransform, View view) {
		ViewPointAnimation instance = pool.b();
		instance.viewUpdater = viewUpdater;
		instance.startX = startX;
		instance.startY = startY;
		instance.matrixTransform = matrixTransform;
		instance.view = view;
		return instance;
	}

	public static void recycle(ViewPointAnimation instance) {
		pool.c(instance);
	}
	
	@Override
	protected f_2.a_2 a() {
		return new ViewPointAnimation(viewUpdater, startX, startY, matrixTransform, view);
	}

	
	@Override
	public void run() {
		pointCoords[0] = startX;
		pointCoords[1] = startY;
		
		// Maps the start point in place through the transform, so pointCoords holds the
		// transformed coordinates for the updater.
		matrixTransform.e(pointCoords);
		
		viewUpdater.e(pointCoords, view);
		
		// Returns this task to the pool as the last step; running the same instance twice after
		// this would reuse recycled state.
		recycle(this);
	}

}
