// Stand-in for the caller-id SDK's search result for a number: the items found.
package com.calldorado.search;

import com.calldorado.search.data_models.Item;

import java.util.ArrayList;
import java.util.List;

public class Search {
    private final ArrayList<Item> items = new ArrayList<>();

    public Search(List<Item> items) {
        this.items.addAll(items);
    }

    /** The first item of a search, or null. */
    public static Item lSH(Search search) {
        return search == null || search.items.isEmpty() ? null : search.items.get(0);
    }

    public Integer lSH() {
        return items.size();
    }

    public ArrayList<Item> WY() {
        return items;
    }
}
