// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ObjectPool (the library is not served):
// a pool of reusable objects that grows by a share of its capacity when it runs empty.
package com.github.mikephil.charting.utils;

public class ObjectPool<T extends ObjectPool.Poolable> {

    public static abstract class Poolable {
        public static final int NO_OWNER = -1;
        int currentOwnerId = NO_OWNER;

        protected abstract Poolable instantiate();
    }

    private static int ids = 0;

    private final int poolId;
    private final T modelObject;
    private Object[] objects;
    private int objectsPointer = -1;
    private float replenishPercentage = 1f;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static synchronized ObjectPool create(int withCapacity, Poolable object) {
        return new ObjectPool(withCapacity, object, ids++);
    }

    private ObjectPool(int withCapacity, T object, int poolId) {
        if (withCapacity <= 0) throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        this.poolId = poolId;
        this.modelObject = object;
        this.objects = new Object[withCapacity];
        refill(replenishPercentage);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void refill(float percentage) {
        int count = Math.max(1, (int) (objects.length * percentage));
        for (int i = 0; i < count && objectsPointer < objects.length - 1; i++) {
            T o = (T) modelObject.instantiate();
            o.currentOwnerId = Poolable.NO_OWNER;
            objects[++objectsPointer] = o;
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        // When the pool is empty this stub always refills, making at least one object even at a
        // replenish share of 0, whereas MPAndroidChart skips the refill at a share of 0, so its
        // get on an empty pool fails instead.
        if (objectsPointer == -1) refill(replenishPercentage);
        T result = (T) objects[objectsPointer];
        objects[objectsPointer--] = null;
        result.currentOwnerId = Poolable.NO_OWNER;
        return result;
    }

    public synchronized void recycle(T object) {
        if (object.currentOwnerId != Poolable.NO_OWNER) {
            throw new IllegalArgumentException(object.currentOwnerId == poolId
                    ? "The object passed is already stored in this pool!"
                    : "The object to recycle already belongs to poolId " + object.currentOwnerId);
        }
        if (++objectsPointer >= objects.length) {
            Object[] grown = new Object[objects.length * 2];
            System.arraycopy(objects, 0, grown, 0, objects.length);
            objects = grown;
        }
        object.currentOwnerId = poolId;
        objects[objectsPointer] = object;
    }
}
