/*
 * Pairs an int id with a display name.
 */
package com.renvaren.it.e_detailing.model.dataModel;

public class ModelSpinner {

    private int id;
    private String name;

    public ModelSpinner(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns only the name, which ArrayAdapter shows for each item.
     */
    @Override
    public String toString() {
        return name;
    }
}
