package com.ixvatro.android.common;

/**
 * Presenter base: the host view calls onStart when it starts and onDestroy when it goes away.
 */
public interface IBasePresent {

    void onStart();

    void onDestroy();
}
