/*
 * Shows an input dialog anchored to the bottom of the screen and passes the typed text out through
 * OnInputContentListener. A caller may set the hint and the listener before or after the view
 * exists. The hint is stored in mHint and applied when the view is built, and the listener is read
 * only when Send is tapped. onCreateView wires the Send button, and onStart sizes the shown window
 * and focuses the field so the keyboard opens.
 */
package com.ixvatro.android.circle.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.circle.R;

/**
 * A one-line reply box at the bottom of the screen. Send hands the typed text, as typed, to the
 * listener and closes the box.
 */
public class InteractionReplyDialogFragment extends DialogFragment {
    /**
     * Empty until setEtContentHint is called; kept so a hint set before onCreateView still reaches
     * the field.
     */
    private String mHint = "";
    private OnInputContentListener mListener;
    EditText etContent;

    public void setEtContentHint(String hint) {
        this.mHint = hint;
        // etContent is null until onCreateView runs; a hint set after that also updates the live
        // field.
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    public void setOnInputContentListener(OnInputContentListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title has to be dropped before the dialog's content is set, which happens after
            // this view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.interaction_dialog_reply, container, false);
        etContent = view.findViewById(R.id.interaction_reply_et_content);
        TextView tvSend = view.findViewById(R.id.interaction_reply_tv_send);
        etContent.setHint(mHint);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is passed on too, and the dialog closes whether or not a listener is
                // set.
                if (mListener != null) {
                    mListener.result(etContent.getText().toString());
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its window exists and can be sized after this call.
        super.onStart();
        // Full width at the bottom, with the keyboard up.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Focus together with SOFT_INPUT_STATE_VISIBLE brings the keyboard up on the field.
        etContent.requestFocus();
    }

    /**
     * Receives the text exactly as typed when Send is tapped; it may be empty.
     */
    public interface OnInputContentListener {
        void result(String content);
    }
}
