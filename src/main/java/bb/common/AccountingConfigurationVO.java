package bb.common;

import java.io.Serializable;

/**
 * How the books are closed: whether the year's profit is carried over to a profit-for-the-year
 * account, and whether periods are closed by close entries (else by a GL lock date).
 */
public class AccountingConfigurationVO implements Serializable {

	private boolean useCarryOverPL;
	private boolean useCloseEntry;

	public boolean isUseCarryOverPL() {
		return useCarryOverPL;
	}

	public void setUseCarryOverPL(boolean useCarryOverPL) {
		this.useCarryOverPL = useCarryOverPL;
	}

	public boolean isUseCloseEntry() {
		return useCloseEntry;
	}

	public void setUseCloseEntry(boolean useCloseEntry) {
		this.useCloseEntry = useCloseEntry;
	}
}
