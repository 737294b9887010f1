/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.util.EventListener;

/** Told when a data box changes; a lambda hears all three. */
public interface DataBoxListener extends EventListener {
	void elementAdded(DataBoxEvent event);
	default void elementRemoved(DataBoxEvent event) {
		elementAdded(event);
	}
	default void elementsCleared(DataBoxEvent event) {
		elementAdded(event);
	}
}
