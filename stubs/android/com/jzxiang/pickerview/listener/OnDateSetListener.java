// Stand-in for jzxiang TimePickerDialog's OnDateSetListener (no registry serves the library).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    /** Called when the user confirms; millseconds is the picked moment in local time. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
