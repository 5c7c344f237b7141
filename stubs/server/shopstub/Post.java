// Stands in for the shop app's backend: a post in the circle.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** A circle post (trend) with its pictures or video, likes and comments. Newer posts have larger ids. */
public class Post {
    public long id;
    public String userId;
    public String content = "";
    /** POST (text and pictures), VIDEO, GOODS or COMPANY. */
    public String shareTypeEnum = "POST";
    public String location = "";
    public String createTime;
    public List<Enclosure> enclosures = new ArrayList<>();
    public List<String> praises = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();

    /** A picture or video of a post. */
    public static class Enclosure {
        public String type = "IMAGE";
        public String url;
    }

    /** A comment and the replies to it. */
    public static class Comment {
        public long id;
        public String userId;
        public String content;
        public String createTime;
        public List<Comment> replies = new ArrayList<>();
    }
}
