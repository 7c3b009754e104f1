/*
 * Describes one promoted app by package, links, image, type and developer, with accessors for most
 * fields and a toString for logging.
 */
package com.selnedor.lib.model;

public final class AppDetails {
    /**
     * market has no setter and starts at 1, so every instance reports market=1; only toString
     * reads it.
     */
    private int market = 1;
    public String playPackage;
    /**
     * appUrl has no getter or setter and is reached directly as a public field.
     */
    public String appUrl;
    public String imageUrl;
    public int type = 0;
    public String developer = "";

    public String getPlayPackage() {
        return playPackage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlayPackage(String playPackage) {
        this.playPackage = playPackage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDeveloper() {
        return developer;
    }

    @Override
    public String toString() {
        return "[playPackage=" + playPackage + ", appURL=" + appUrl
                + ", imageUrl=" + imageUrl + ", market=" + market + ", type=" + type + ", developer=" + developer + "]";
    }
}
