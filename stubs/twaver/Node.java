/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

public class Node extends Element {
	public Node() {
	}
	public Node(Object id) {
		super(id);
	}
}
