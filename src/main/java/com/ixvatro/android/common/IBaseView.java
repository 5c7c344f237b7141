package com.ixvatro.android.common;

/**
 * View base of the MVP triplets. getContext() is left to the sub-interfaces, which declare it with
 * different return types.
 */
public interface IBaseView {

    void showProgressBar();

    void hideProgressBar();

    void showMsg(String msg);
}
