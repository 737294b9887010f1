package bb.common;

import java.util.Date;

/**
 * The current time of the system. The database runs on this machine, so it is the local clock.
 */
public class BB2TimeFactory {

	public static Date getBB2Time() {
		return new Date();
	}
}
