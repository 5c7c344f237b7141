// Stands in for the shop app's backend: a published app version.
package shopstub;

/** A released version of the app for one platform ("3" = the merchant app on Android). */
public class AppVersion {
    public String id;
    public String devPlatform;
    /** The version code of the release. */
    public int tagVersion;
    public String updateInfo = "";
    public String url = "";
    public String updated = "";
    /** "1" the update is required. */
    public String isForce = "0";
}
