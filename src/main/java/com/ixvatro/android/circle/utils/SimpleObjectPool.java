package com.ixvatro.android.circle.utils;

/**
 * A fixed-size stack of spare objects. get returns null when it is empty; put refuses an object
 * when it is full or already held.
 */
public class SimpleObjectPool<T> {
    private final Object[] mPool;
    private int mSize;

    public SimpleObjectPool(int capacity) {
        mPool = new Object[capacity];
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (mSize == 0) {
            return null;
        }
        mSize--;
        T object = (T) mPool[mSize];
        mPool[mSize] = null;
        return object;
    }

    public boolean put(T object) {
        if (mSize == mPool.length) {
            return false;
        }
        for (int i = 0; i < mSize; i++) {
            if (mPool[i] == object) {
                return false;
            }
        }
        mPool[mSize++] = object;
        return true;
    }
}
