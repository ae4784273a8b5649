/*
 * Serializable record of one hadeth's id, title, text and teller; HadethActivity fills it from a
 * database row, or leaves it empty when no row matches.
 */
package app.model;

import java.io.Serializable;

public class HadethItem implements Serializable {

    public int id;
    public String title;
    public String text;
    public String teller;

    public HadethItem() {
    }

    public HadethItem(int id, String title, String text, String teller, int categoryId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.teller = teller;
    }

}
