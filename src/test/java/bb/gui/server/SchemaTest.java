package bb.gui.server;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Test;

import bb.gui.BBConfiguration;
import bb.gui.ServerActionException;

public class SchemaTest {

	@Test
	public void schemaIsCreatedOnAFreshDatabase() throws Exception {
		Properties p = new Properties();
		p.setProperty("DB_URL", "jdbc:h2:mem:a1schema;DB_CLOSE_DELAY=-1");
		BBConfiguration.setProperties(p);
		try (Connection con = AbstractServerActionManager.getConnection();
				ResultSet rs = con.createStatement().executeQuery(
						"SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
			rs.next();
			assertTrue(rs.getInt(1) > 0);
		}
	}

	@Test(expected = ServerActionException.class)
	public void unreachableDatabaseIsAServerActionException() throws Exception {
		Properties p = new Properties();
		p.setProperty("DB_URL", "jdbc:h2:tcp://localhost:1/none");
		BBConfiguration.setProperties(p);
		AbstractServerActionManager.getConnection().close();
	}
}
