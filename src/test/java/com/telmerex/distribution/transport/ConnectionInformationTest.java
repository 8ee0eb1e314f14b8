/*
 * Tests that ConnectionInformation keeps a destination's settings encrypted in its property map,
 * returns them decrypted on request and rebuilds the destination configuration from them. The
 * destination helper builds an HTTPS configuration with a padded Host value and a Password child.
 */
package com.telmerex.distribution.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telmerex.configuration.Configuration;

import org.junit.jupiter.api.Test;

class ConnectionInformationTest {

    private static Configuration destination(String host) {
        Configuration configuration = new Configuration("HTTPS");
        // The host is wrapped in spaces to show that getProperty returns the trimmed value.
        for (String[] setting : new String[][] {{"Host", " " + host + " "}, {"Password", "s3cret"}}) {
            Configuration child = new Configuration(setting[0]);
            child.setContent(setting[1]);
            configuration.addConfiguration(child);
        }
        return configuration;
    }

    @Test
    void storesSettingsEncryptedAndRebuildsTheConfiguration() throws Exception {
        ConnectionInformation connection = new ConnectionInformation("Live", destination("live.example"));
        assertEquals("HTTPS", connection.getConnectorName());
        // The raw map holds encrypted text, so the plain password is not among its values.
        assertFalse(connection.getConnectionProperties().containsValue("s3cret"));
        assertEquals("live.example", connection.getProperty("Host"));
        assertEquals("s3cret", connection.getProperty("Password"));
        assertNull(connection.getProperty("Port"));

        Configuration rebuilt = connection.getDestinationConfiguration();
        assertEquals("HTTPS", rebuilt.getName());
        assertEquals(2, rebuilt.getChildren().size());
        for (Configuration child : rebuilt.getChildren()) {
            assertEquals(connection.getProperty(child.getName()), child.getContent());
        }

        // The destination id comes from the settings, not the name: the same host gives the same
        // id, another host a different one.
        assertEquals(connection.getDestinationId(), new ConnectionInformation("Other name", destination("live.example")).getDestinationId());
        assertNotEquals(connection.getDestinationId(), new ConnectionInformation("Live", destination("staging.example")).getDestinationId());
    }

    @Test
    void valueThatDoesNotDecryptOrChildWithoutContentIsLeftOut() {
        Configuration configuration = destination("live.example");
        configuration.addConfiguration(new Configuration("Port"));
        ConnectionInformation connection = new ConnectionInformation("Live", configuration);
        // The Port child has no content, so it is left out and only the two set values are stored.
        assertEquals(2, connection.getConnectionProperties().size());

        // Plain text put into the map does not decrypt, so getProperty returns null and the
        // rebuilt configuration drops that child.
        connection.getConnectionProperties().put("Host", "not encrypted");
        assertNull(connection.getProperty("Host"));
        assertEquals(1, connection.getDestinationConfiguration().getChildren().size());
    }
}
