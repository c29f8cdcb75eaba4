/*
 * Immutable pair of an int image value and a title, both fixed at construction.
 */
package com.renvaren.it.e_detailing.model.dataModel;

public class AboutModel {

    private int image;
    private String title;

    public AboutModel(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
