/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.util.EventObject;

/** Tells a DataBoxListener of a change of its box. */
public class DataBoxEvent extends EventObject {
	public DataBoxEvent(TDataBox box) {
		super(box);
	}
}
