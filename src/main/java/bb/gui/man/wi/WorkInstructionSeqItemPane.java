package bb.gui.man.wi;

/** Helpers of the work instruction sequence panes. */
public class WorkInstructionSeqItemPane {
	/** A time split into hours, minutes and seconds, as h:mm:ss. */
	public static String getTimeString(int h, int m, int s) {
		return String.format("%d:%02d:%02d", h, m, s);
	}
}
