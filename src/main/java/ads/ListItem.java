package ads;

/**
 * One named entry of an ItemList.
 */
public class ListItem {

    private final String name;

    public ListItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
