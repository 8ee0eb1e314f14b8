/*
 * Captures one destination's connector settings in a form JAXB can write. The constructor
 * fingerprints the whole configuration into destinationId and stores each child setting's trimmed
 * text, encrypted, under the child's name. getProperty decrypts a single value on demand, and
 * getDestinationConfiguration decrypts every value to rebuild a Configuration tree, so both
 * readers expect the map to hold ciphertext. The no-argument constructor and the setters serve
 * unmarshalling, where the map receives whatever values the XML carries.
 */
package com.telmerex.distribution.transport;

import com.telmerex.configuration.Configuration;
import com.telmerex.configuration.ConfigurationException;
import com.telmerex.crypto.Crypto;
import com.telmerex.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class representing a connection to a destination.
 * <p/>
 * In addition to information about the Destination, this class provides
 * an encrypted version of the 'connect string' information for each connector instance.
 */
public class ConnectionInformation
{

	private static final Logger LOG = LoggerFactory.getLogger(ConnectionInformation.class);

	private String connectorName;

	private String name;

	private Map<String, String> connectionProperties;

	private String destinationId;

	private boolean throttled;
	
	private int windowSize;

    /**
     * connectorName comes from the configuration's own name, while name is the caller's label.
     * Failures are logged rather than thrown, so the instance can be left partly filled: after an
     * invalid configuration or an encryption error, properties handled before the failure stay in
     * the map and later ones are missing.
     */
    public ConnectionInformation(String name, Configuration destinationConfiguration)
    {
        connectorName = destinationConfiguration.getName();
        connectionProperties = new HashMap<>();
        this.name = name;
	    try
	    {
	        // destinationId is the Base64 MD5 digest of the configuration's string form. Two
	        // destinations with identical toString output share an id, and any change to a setting
	        // produces a new one.
	        MessageDigest md = MessageDigest.getInstance("MD5");
		    md.update(destinationConfiguration.toString().getBytes());
		    destinationId = new String(Base64.encode(md.digest()));

		    for (Configuration childConfig : destinationConfiguration.getChildren())
		    {
			    // Content is trimmed before it is encrypted, so whitespace around a setting never
			    // comes back through getProperty.
			    String value = childConfig.getContent().trim();
			    String encryptedValue = (new Crypto()).encrypt(value);
			    connectionProperties.put(childConfig.getName(), encryptedValue);
		    }
	    }
	    catch (NoSuchAlgorithmException e)
	    {
		    // If MD5 is unavailable, the raw configuration text becomes the id. The exception is
		    // raised before the loop starts, so no properties are stored and the map stays empty.
		    destinationId = destinationConfiguration.toString();
	    }
	    catch (ConfigurationException e)
	    {
		    LOG.error("Configuration is invalid.", e);
	    }
	    catch (GeneralSecurityException e)
	    {
		    LOG.error("Encrypted value cannot be obtained.", e);
	    }
    }

    public ConnectionInformation()
    {
        connectionProperties = new HashMap<>();
    }

    /**
     * @return the name
     */
    @XmlAttribute(name = "name")
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
	 * @return the connectorName
	 */
	@XmlAttribute(name = "connectorType")
	public String getConnectorName()
	{
		return connectorName;
	}

	/**
	 * @param connectorName the connectorName to set
	 */
	public void setConnectorName(String connectorName)
	{
		this.connectorName = connectorName;
	}

	@XmlElementWrapper(name = "Properties")
	public Map<String, String> getConnectionProperties()
	{
		return connectionProperties;
	}

	public void setConnectionProperties(Map<String, String> connectionProperties)
	{
		this.connectionProperties = connectionProperties;
	}

	/**
	 * Returns null both for a missing key and for a value that fails to decrypt, so callers cannot
	 * tell these two cases apart.
	 */
	public String getProperty(String property)
	{
		if (connectionProperties.containsKey(property))
		{
			try
			{
				return (new Crypto()).decrypt(connectionProperties.get(property));
			}
			catch (GeneralSecurityException e)
			{
				LOG.error("Could not decrypt property.", e);
				return null;
			}
		}
		else
			return null;
	}

	@XmlAttribute(name = "destinationId")
	public String getDestinationId()
	{
		return destinationId;
	}

	public void setDestinationId(String destinationId)
	{
		this.destinationId = destinationId;
	}

	/**
	 * Left out of the XML. Rebuilds a Configuration named after connectorName, with one child per
	 * stored property, in the map's iteration order. Entries that fail to decrypt are dropped
	 * without notice, so the result can have fewer children than the map has entries.
	 */
	@XmlTransient
	public Configuration getDestinationConfiguration()
	{
		Configuration destinationConfiguration = new Configuration(this.getConnectorName());

		for (Map.Entry<String, String> entry : this.getConnectionProperties().entrySet())
		{
			try
			{
				String decryptedValue = (new Crypto()).decrypt(entry.getValue());
				Configuration connectionConfig = new Configuration(entry.getKey());
				connectionConfig.setContent(decryptedValue);
				destinationConfiguration.addConfiguration(connectionConfig);
			}
			catch (GeneralSecurityException e)
			{
				// Ignore
			}
		}
		return destinationConfiguration;
	}

	@XmlAttribute(name = "throttled")
	public boolean isThrottled()
	{
		return throttled;
	}

	public void setThrottled(boolean throttled)
	{
		this.throttled = throttled;
	}

	/**
	 * Not written to the XML, so windowSize is 0 after an unmarshal, unlike throttled, which is
	 * kept as an attribute.
	 */
	@XmlTransient
	public int getWindowSize()
	{
		return this.windowSize;
	}

	public void setWindowSize(int windowSize)
	{
		this.windowSize = windowSize;
	}

}
