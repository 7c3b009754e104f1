/*
 * Carries the display data of one listed app: names and descriptions in two variants, a package,
 * image and icon paths, a tag, and market and type fields.
 */
package com.selnedor.lib.model;

public final class AppItem {

    public int id;
    public String name;
    public String nameVi;
    public String playPackage;
    public String imageUrl;
    public String iconAdPath;
    public String des;
    public String desVi;
    public String tag;
    public int market = 1;
    /**
     * type is kept as text, unlike the int type on AppDetails, and defaults to "0".
     */
    public String type = "0";

    public AppItem() {

    }

    /**
     * Only four fields are set here; id stays 0, market 1, type "0" and the rest null.
     */
    public AppItem(String name, String playPackage,
                   String imageUrl, String iconAdPath) {
        this.name = name;
        this.playPackage = playPackage;
        this.imageUrl = imageUrl;
        this.iconAdPath = iconAdPath;
    }

    public String getType() {
        return this.type;
    }

    public String toString() {
        // tag is the one field not printed.
        return "ItemApp [id=" + this.id + ", name=" + this.name + ", nameVi="
                + this.nameVi + ", playPackage=" + this.playPackage
                + ", imageUrl=" + this.imageUrl + ", des=" + this.des
                + ", desVi=" + this.desVi + ", market=" + this.market
                + ", iconAdPath=" + this.iconAdPath + ", type=" + this.type
                + "]";
    }
}
