package bb.gui.print;

/** A printable window whose print may use a named template; null is the generator's own layout. */
public interface TemplatePrintableDetailUI extends PrintableDetailUI {

	String getTemplatePrintType();
}
