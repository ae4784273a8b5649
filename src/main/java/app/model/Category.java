/*
 * Serializable holder for a category's id, name and description, set field by field or through the
 * five-argument constructor.
 */
package app.model;

import java.io.Serializable;

public class Category implements Serializable {

    public int id;
    public String name;
    public String description;

    public Category() {
    }

    public Category(int id, String name, String description, int startIndex, int endIndex) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
