/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

/** Decides whether a view shows an element; a view shows an element only when all its filters do. */
public interface VisibleFilter {

	boolean isVisible(Element element);
}
