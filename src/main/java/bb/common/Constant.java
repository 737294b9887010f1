package bb.common;

/** Constants shared by the client and the tables. */
public class Constant {

	/** The kind of a customer/vendor address, as stored with the address. */
	public static class CVAddressType {
		public static final String CUSTOMER = "CUSTOMER";
		public static final String VENDOR = "VENDOR";
	}

	/** Which work centers a work center picker offers. */
	public static class WorkCenterSearchType {
		public static final String All = "ALL";
	}
}
