// Stands in for the shop app's backend: a red packet a shop sent, and who grabbed it.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** A red packet: its total, how many parts, the message; it is out once paid. */
public class RedPacket {
    public int id;
    public int bussId;
    public double allMoney;
    public int allNumber;
    public String content = "";
    public String goodsId = "";
    public String cityId = "";
    public String payType = "";
    public boolean paid;
    public String created;
    public List<Grab> grabs = new ArrayList<>();

    /** One part grabbed by a user. */
    public static class Grab {
        public String userId;
        public double money;
        public String time;
    }
}
