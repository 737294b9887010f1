/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

/** The element the project creates for rows, tree nodes and chart series. */
public class Node extends Element {

	public Node() {
	}

	public Node(Object id) {
		super(id);
	}
}
