// Stands in for the shop app's backend: a merchant's feedback.
package shopstub;

/** Feedback sent by a shop from the settings: its text and, when given, uploaded pictures. */
public class Feedback {
    public int id;
    public int bussId;
    public String content;
    public String picPath = "";
    public String created;
}
