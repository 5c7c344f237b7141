package com.ixvatro.android.circle.common;

import com.ixvatro.android.common.BCApplication;

/**
 * The circle module's name for the shared application; aCache is the one BCApplication holds.
 */
public class InteractionApplication extends BCApplication {
}
