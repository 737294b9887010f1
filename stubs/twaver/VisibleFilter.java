/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.util.List;

/** A view shows an element only when all its filters do. */
public interface VisibleFilter {
	boolean isVisible(Element element);
	static boolean shows(Element element, List<VisibleFilter> filters) {
		for (VisibleFilter filter : filters) {
			if (!filter.isVisible(element)) return false;
		}
		return element.isVisible();
	}
}
