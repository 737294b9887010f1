/*
 * Groups four lists of per-currency totals: A/P open, A/P due, A/R open and A/R due. Each list is
 * filled and read through its own accessor pair.
 */
package bb.common;

import java.io.Serializable;
import java.util.List;

/** The dashboard's A/P and A/R figures: open and due totals, one item per currency. */
public class AccountInfoCenterResult implements Serializable {

	/**
	 * Each list holds one AccountInfoCenterItemResult per currency. The lists start as null, not
	 * empty, so a reader must check for null before iterating a list that was never set.
	 */
	private List<AccountInfoCenterItemResult> apOpenItems;
	private List<AccountInfoCenterItemResult> apDueItems;
	private List<AccountInfoCenterItemResult> arOpenItems;
	private List<AccountInfoCenterItemResult> arDueItems;

	public List<AccountInfoCenterItemResult> getApOpenItems() {
		return apOpenItems;
	}

	public void setApOpenItems(List<AccountInfoCenterItemResult> apOpenItems) {
		this.apOpenItems = apOpenItems;
	}

	public List<AccountInfoCenterItemResult> getApDueItems() {
		return apDueItems;
	}

	public void setApDueItems(List<AccountInfoCenterItemResult> apDueItems) {
		this.apDueItems = apDueItems;
	}

	public List<AccountInfoCenterItemResult> getArOpenItems() {
		return arOpenItems;
	}

	public void setArOpenItems(List<AccountInfoCenterItemResult> arOpenItems) {
		this.arOpenItems = arOpenItems;
	}

	public List<AccountInfoCenterItemResult> getArDueItems() {
		return arDueItems;
	}

	public void setArDueItems(List<AccountInfoCenterItemResult> arDueItems) {
		this.arDueItems = arDueItems;
	}
}
