package bb.gui.base;

import twaver.Node;

/**
 * The row or tree node of the client's tables: its user object is the record it shows.
 */
public class BB2Node extends Node {

    public BB2Node() {
    }

    public BB2Node(Object id) {
        super(id);
    }
}
