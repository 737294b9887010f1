/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.util.EventListener;

/** Told when a data box gains or loses elements. */
public interface DataBoxListener extends EventListener {

	void elementAdded(DataBoxEvent event);

	void elementRemoved(DataBoxEvent event);

	void elementsCleared(DataBoxEvent event);
}
