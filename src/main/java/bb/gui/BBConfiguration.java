package bb.gui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The client configuration: the file named by the system property "bb.config", else
 * bb-client.properties in the working folder. getProperties() is null when there is none.
 */
public class BBConfiguration {

    private static Properties properties;

    private static boolean loaded;

    public static synchronized Properties getProperties() {
        if (!loaded) {
            loaded = true;
            File file = new File(System.getProperty("bb.config", "bb-client.properties"));
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    Properties p = new Properties();
                    p.load(in);
                    properties = p;
                } catch (IOException e) {
                    properties = null;
                }
            }
        }
        return properties;
    }

    public static String getProperty(String key, String defaultValue) {
        Properties p = getProperties();
        String value = p == null ? null : p.getProperty(key);
        return value == null ? defaultValue : value;
    }
}
