// Stands in for the shop app's backend: a post in the circle.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * A circle post (trend) with its pictures or video, likes, collects and comments. Newer posts have
 * larger ids.
 */
public class Post {
    public long id;
    public String userId;
    public String content = "";
    /** POST (text and pictures), VIDEO, GOODS or COMPANY. */
    public String shareTypeEnum = "POST";
    /** What a GOODS post shares (the goods id) or a COMPANY post (the shop id); else "". */
    public String shareLink = "";
    public String location = "";
    public String createTime;
    public List<Enclosure> enclosures = new ArrayList<>();
    /** Users who praised the post, in the order they did. */
    public List<String> praises = new ArrayList<>();
    /** Users who collected the post, in the order they did. */
    public List<String> collects = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    /** Money the author still owes for a paid post (goods, a priced template); listed only at 0. */
    public double due;

    /** A template a post can be published with, and its price (0: free). */
    public static class Module {
        public String id;
        public String name;
        public String remark;
        public double money;
    }

    /** A picture, a video, or a video's cover (CAPTURE) of a post. */
    public static class Enclosure {
        public String type = "IMAGE";
        public String url;
    }

    /**
     * A comment and the replies to it. Comments and replies share one run of ids. replyTo is the
     * user a reply answers; blank means the comment's author.
     */
    public static class Comment {
        public long id;
        public String userId;
        public String content;
        public String createTime;
        public String replyTo = "";
        public List<Comment> replies = new ArrayList<>();
    }
}
