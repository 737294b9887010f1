package bb.common;

import java.util.Date;

/** The current time of the system. */
public class BB2TimeFactory {

	public static Date getBB2Time() {
		return new Date();
	}
}
