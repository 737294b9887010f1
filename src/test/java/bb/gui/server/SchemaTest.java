/*
 * Checks that a database that cannot be reached surfaces from getConnection as a
 * ServerActionException.
 */
package bb.gui.server;

import org.junit.Test;

import bb.gui.Fixture;
import bb.gui.ServerActionException;

public class SchemaTest {

	@Test(expected = ServerActionException.class)
	public void unreachableDatabaseIsAServerActionException() throws Exception {
		Fixture.useUrl("jdbc:h2:tcp://localhost:1/none");
		AbstractServerActionManager.getConnection().close();
	}
}
