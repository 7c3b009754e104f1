/*
 * Groups a named list of items with a url, type and developer, with a copy constructor for
 * duplicating one.
 */
package com.selnedor.lib.model;

import java.util.List;

public final class AppCollection {
    public List items;
    public String name;
    public String url;
    private int market = 1;
    public int type = 0;
    public String developer = "";

    public AppCollection() {

    }

    public AppCollection(AppCollection other) {
        this.name = other.name;
        // The copy shares the same items list object, so changes to that list show in both
        // collections.
        this.items = other.items;
        this.market = other.market;
        this.url = other.url;
        this.type = other.type;
        this.developer = other.developer;
    }
}
