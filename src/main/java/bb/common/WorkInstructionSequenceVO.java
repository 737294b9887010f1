/*
 * Carries one operation's data as a plain bean with no conversion logic, so the decimal estimates
 * and their hour, minute and second split are stored independently and can disagree if a caller
 * updates only one of them.
 */
package bb.common;

import java.math.BigDecimal;

/** One operation of a work instruction; estimates in hours and in h/m/s, averages in h/m/s. */
public class WorkInstructionSequenceVO {
	/**
	 * seqNumber is a String, not a number, so when two of them are compared as Strings, "10"
	 * orders before "9".
	 */
	private String seqNumber;
	private String description;
	/**
	 * estHours and estSetup start null, while every int field below starts 0, so an unset decimal
	 * estimate and an unset split estimate read differently.
	 */
	private BigDecimal estHours;
	private BigDecimal estSetup;
	/**
	 * The split fields hold whole units; if a caller keeps them in step with estHours, 1.5 hours
	 * matches estHoursH 1, estHoursM 30 and estHoursS 0.
	 */
	private int estHoursH;
	private int estHoursM;
	private int estHoursS;
	private int estSetupH;
	private int estSetupM;
	private int estSetupS;
	/**
	 * Averages have no decimal form in this class, only the three int parts for run time and for
	 * setup.
	 */
	private int avgHoursH;
	private int avgHoursM;
	private int avgHoursS;
	private int avgSetupH;
	private int avgSetupM;
	private int avgSetupS;
	private String toolNumber;
	/**
	 * toolNumber and workCenter are IDs held as text; nothing here looks them up.
	 */
	private String workCenter;
	/**
	 * status, specialProcess and outSourcing are free Strings; the class checks them against no
	 * allowed values.
	 */
	private String status;
	private String specialProcess;
	private String outSourcing;
	public String getSeqNumber() {
		return seqNumber;
	}
	public void setSeqNumber(String seqNumber) {
		this.seqNumber = seqNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public BigDecimal getEstHours() {
		return estHours;
	}
	public void setEstHours(BigDecimal estHours) {
		this.estHours = estHours;
	}
	public BigDecimal getEstSetup() {
		return estSetup;
	}
	public void setEstSetup(BigDecimal estSetup) {
		this.estSetup = estSetup;
	}
	public int getEstHoursH() {
		return estHoursH;
	}
	public void setEstHoursH(int estHoursH) {
		this.estHoursH = estHoursH;
	}
	public int getEstHoursM() {
		return estHoursM;
	}
	public void setEstHoursM(int estHoursM) {
		this.estHoursM = estHoursM;
	}
	public int getEstHoursS() {
		return estHoursS;
	}
	public void setEstHoursS(int estHoursS) {
		this.estHoursS = estHoursS;
	}
	public int getEstSetupH() {
		return estSetupH;
	}
	public void setEstSetupH(int estSetupH) {
		this.estSetupH = estSetupH;
	}
	public int getEstSetupM() {
		return estSetupM;
	}
	public void setEstSetupM(int estSetupM) {
		this.estSetupM = estSetupM;
	}
	public int getEstSetupS() {
		return estSetupS;
	}
	public void setEstSetupS(int estSetupS) {
		this.estSetupS = estSetupS;
	}
	public int getAvgHoursH() {
		return avgHoursH;
	}
	public void setAvgHoursH(int avgHoursH) {
		this.avgHoursH = avgHoursH;
	}
	public int getAvgHoursM() {
		return avgHoursM;
	}
	public void setAvgHoursM(int avgHoursM) {
		this.avgHoursM = avgHoursM;
	}
	public int getAvgHoursS() {
		return avgHoursS;
	}
	public void setAvgHoursS(int avgHoursS) {
		this.avgHoursS = avgHoursS;
	}
	public int getAvgSetupH() {
		return avgSetupH;
	}
	public void setAvgSetupH(int avgSetupH) {
		this.avgSetupH = avgSetupH;
	}
	public int getAvgSetupM() {
		return avgSetupM;
	}
	public void setAvgSetupM(int avgSetupM) {
		this.avgSetupM = avgSetupM;
	}
	public int getAvgSetupS() {
		return avgSetupS;
	}
	public void setAvgSetupS(int avgSetupS) {
		this.avgSetupS = avgSetupS;
	}
	public String getToolNumber() {
		return toolNumber;
	}
	public void setToolNumber(String toolNumber) {
		this.toolNumber = toolNumber;
	}
	public String getWorkCenter() {
		return workCenter;
	}
	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSpecialProcess() {
		return specialProcess;
	}
	public void setSpecialProcess(String specialProcess) {
		this.specialProcess = specialProcess;
	}
	public String getOutSourcing() {
		return outSourcing;
	}
	public void setOutSourcing(String outSourcing) {
		this.outSourcing = outSourcing;
	}
}
