/*
 * Serializable record of one doaa: its zero-based page position, text, teller and required
 * repetition count, passed into DoaaFragment through its arguments Bundle.
 */
package app.model;

import java.io.Serializable;

public class DoaaItem implements Serializable {

    public int order;
    public String text;
    public String teller;
    public int count;

    public DoaaItem(){
    }

    public DoaaItem(int order, String text, String teller, int id, int count) {
        this.order = order;
        this.text = text;
        this.teller = teller;
        this.count = count;
    }
}
