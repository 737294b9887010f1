/*
 * A mutable pair of an open quantity and a due quantity, both 0.0 until set through the
 * two-argument constructor or the setters.
 */
package bb.gui.company.dashboard.chart;

public class OpenDuePair {
	private double openQuantity=0.0;

	private double dueQuantity=0.0;
	
	public OpenDuePair() {
		
	}
	
	public OpenDuePair(double openQuantity, double dueQuantity) {
		this.openQuantity=openQuantity;
		this.dueQuantity=dueQuantity;
	}

	public double getDueQuantity() {
		return dueQuantity;
	}

	public double getOpenQuantity() {
		return openQuantity;
	}

	public void setDueQuantity(double dueQuantity) {
		this.dueQuantity = dueQuantity;
	}

	public void setOpenQuantity(double openQuantity) {
		this.openQuantity = openQuantity;
	}
}
