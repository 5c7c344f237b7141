// Stand-in for jzxiang TimePickerDialog's Type (no registry serves the library): which columns the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY,
    /** Hour and minute of today. */
    HOURS_MINS
}
