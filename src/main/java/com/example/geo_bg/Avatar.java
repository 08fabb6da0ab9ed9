package com.example.geo_bg;

/**
 * One avatar sold in the shop: its name, drawable resource id and price in coins.
 */
public class Avatar {
    String name;
    int code;
    int price;

    /**
     * The drawable resource id is kept in code, which getCode returns.
     */
    public Avatar(String name, int resourceId, int price) {
        this.name = name;
        this.code = resourceId;
        this.price = price;
    }

    public int getCode() {
        return code;
    }

    public int getPrice() {
        return price;
    }
}
