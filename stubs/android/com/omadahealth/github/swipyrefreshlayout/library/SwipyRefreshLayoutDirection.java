// Stand-in for omadahealth SwipyRefreshLayout's direction (no registry serves the library): which
// edges a pull may start a refresh from.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    /** Pulling down at the top. */
    TOP,
    /** Pulling up at the bottom. */
    BOTTOM,
    /** Either. */
    BOTH
}
