package bb.gui.swing;

/** Marks a renderer whose cells keep the background their table gives them in prepareRenderer. */
public interface CustomBackground {
}
