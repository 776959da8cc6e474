/*
 * Pooled runnable that centres a chart viewport on a point given in value space. obtain() fills a
 * recycled instance from a shared pool, and run() converts (startX, startY) to pixels with the
 * Transformer. It then hands those pixels to ViewPortHandler.centerViewPort and returns itself to
 * the pool, so a job must not be touched after it runs.
 */
package app.animation;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob extends ViewPortJob {

	/**
	 * Shared pool with capacity 2. The null-filled template only serves to call instantiate() when
	 * the pool needs new objects.
	 */
	private static ObjectPool<MoveViewJob> pool = ObjectPool.create(2, new MoveViewJob(null, 0f, 0f, null, null));

	static {
		pool.setReplenishPercentage(0.5f);
	}
	
	public MoveViewJob(ViewPortHandler viewUpdater, float startX, float startY, Transformer matrixTransform, View view) {
		super(viewUpdater, startX, startY, matrixTransform, view);
	}
	
	public static MoveViewJob obtain(ViewPortHandler viewUpdater, float startX, float startY, Transformer matrixTransform, View view) {
		MoveViewJob instance = pool.get();
		instance.viewUpdater = viewUpdater;
		instance.startX = startX;
		instance.startY = startY;
		instance.matrixTransform = matrixTransform;
		instance.view = view;
		return instance;
	}

	public static void recycle(MoveViewJob instance) {
		pool.recycle(instance);
	}
	
	@Override
	protected ObjectPool.Poolable instantiate() {
		return new MoveViewJob(viewUpdater, startX, startY, matrixTransform, view);
	}

	
	@Override
	public void run() {
		pointCoords[0] = startX;
		pointCoords[1] = startY;
		
		matrixTransform.pointValuesToPixel(pointCoords);
		
		viewUpdater.centerViewPort(pointCoords, view);
		
		recycle(this);
	}

}
