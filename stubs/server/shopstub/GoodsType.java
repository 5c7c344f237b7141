// Stands in for the shop app's backend: a general shop's goods category.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** One goods category of a general shop; orderNum sets the order of the list (0 first). */
public class GoodsType {
    public int id;
    public int bussId;
    public String typeName;
    public int orderNum;
    public String created;
    /** Seed only: the goods put in this category when the state is loaded. */
    public List<Integer> goodsIds = new ArrayList<>();
}
