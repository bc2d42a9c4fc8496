/*
 * Holds ListItem objects in a copy-on-write list and renders their names as one string for
 * display.
 */
package ads;

import java.util.concurrent.CopyOnWriteArrayList;

public class ItemList extends CopyOnWriteArrayList<ListItem> {

    private static final String TAG = "Ox1";

    /**
     * Joins the names with a trailing space after each one, or returns "Empty!". Iteration runs
     * over a snapshot, so concurrent changes don't throw here.
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        if (isEmpty()) {
            sb.append("Empty!");
        } else {
            for (ListItem listItem : this) {
                sb.append(listItem.getName());
                sb.append(" ");
            }
        }
        return sb.toString();
    }
}
