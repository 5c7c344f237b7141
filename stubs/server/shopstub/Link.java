// Stands in for the shop app's backend: a page of the platform that the app opens by its id.
package shopstub;

/** A page of the platform (message page, agreements, help, about us): its id, title and address. */
public class Link {
    public String id;
    public String title;
    public String link;
}
