/*
 * Forms one node of a bill tree: the part's key, its info and its stock figures, plus a list of
 * child nodes. Each child is a BillItemOnHandWithPartInfoResult, which is itself this type, so it
 * can hold items of its own and the tree nests to any depth.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A bill's part with its info, its stock (on hand, on open POs, on open SOs) and its items. */
public class BillOnHandWithPartInfoResult {
	/**
	 * The part's key. PartPK.toString prints only the part number.
	 */
	private PartPK partPk;
	private String description;
	private BigDecimal leadTime;
	private String makeBuy;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private BigDecimal ondemand;
	/**
	 * Starts as an empty list, so children can be added without a null check. getItems returns the
	 * live list, so adding through it changes this node, while setItems replaces the list
	 * entirely.
	 */
	private List<BillItemOnHandWithPartInfoResult> items = new ArrayList<BillItemOnHandWithPartInfoResult>();
	public PartPK getPartPk() {
		return partPk;
	}
	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public BigDecimal getLeadTime() {
		return leadTime;
	}
	public void setLeadTime(BigDecimal leadTime) {
		this.leadTime = leadTime;
	}
	public String getMakeBuy() {
		return makeBuy;
	}
	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}
	public BigDecimal getOnhand() {
		return onhand;
	}
	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}
	public BigDecimal getOnorder() {
		return onorder;
	}
	public void setOnorder(BigDecimal onorder) {
		this.onorder = onorder;
	}
	public BigDecimal getOndemand() {
		return ondemand;
	}
	public void setOndemand(BigDecimal ondemand) {
		this.ondemand = ondemand;
	}
	public List<BillItemOnHandWithPartInfoResult> getItems() {
		return items;
	}
	public void setItems(List<BillItemOnHandWithPartInfoResult> items) {
		this.items = items;
	}
}
