package apphost;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the Android host (not a test): Robolectric's own TabHost shadow fakes tabs (indicators
 * piled on the host, no tab bar, taps ignored). This empty shadow takes its place, so that the
 * platform's TabHost and TabWidget run as on a phone. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {

    /** The same for the tab specs, which Robolectric's shadow fakes along with the host. */
    @Implements(TabHost.TabSpec.class)
    public static class PlatformTabSpec {
    }
}
