package bb.gui.server;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import bb.gui.Fixture;
import bb.gui.ServerActionException;

public class SchemaTest {

	@Test
	public void schemaIsCreatedOnAFreshDatabase() throws Exception {
		Fixture.use("a1schema");
		try (Connection con = AbstractServerActionManager.getConnection();
				ResultSet rs = con.createStatement().executeQuery(
						"SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
			rs.next();
			assertTrue(rs.getInt(1) > 0);
		}
	}

	@Test(expected = ServerActionException.class)
	public void unreachableDatabaseIsAServerActionException() throws Exception {
		Fixture.useUrl("jdbc:h2:tcp://localhost:1/none");
		AbstractServerActionManager.getConnection().close();
	}
}
