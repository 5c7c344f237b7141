// Stands in for the shop app's backend: the platform's customer-service contact.
package shopstub;

/** A customer-service contact the settings screen dials (PhoneData): value is the number. */
public class Contact {
    public String id;
    public String name;
    public String value;
    public String typeId = "";
    public String link = "";
    public String created = "";
}
