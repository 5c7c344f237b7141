// Stands in for the shop app's backend: a preset shop background picture.
package shopstub;

/** One picture of the background gallery (image: its stored name). */
public class Background {
    public String id;
    public String image;
}
