package com.ixvatro.android.common;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment base of the framework: toasts and starting activities with the "Data" extra.
 */
public class BaseFragment extends Fragment {

    /**
     * Lets anonymous inner classes reach the fragment.
     */
    public Fragment getFragment() {
        return this;
    }

    public void showMessage(String msg) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void startAct(Fragment target, Class c) {
        startAct(target, c, null);
    }

    protected void startAct(Fragment target, Class c, Object data) {
        target.startActivity(BCAppManager.createIntent(target.getActivity(), c, data));
    }
}
