/*
 * Holds one named group of AppsList entries for Gson to map to and from JSON, using the keys
 * item_name and item_array.
 */
package alvitia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.photo.sharekit.AppsList;

import java.util.List;

public class AlviTiaList {

    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * Stays null until set, and after parsing JSON that has no item_array key.
     */
    @SerializedName("item_array")
    @Expose
    private List<AppsList> itemArray = null;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<AppsList> getItemArray() {
        return itemArray;
    }

    public void setItemArray(List<AppsList> itemArray) {
        this.itemArray = itemArray;
    }

}
