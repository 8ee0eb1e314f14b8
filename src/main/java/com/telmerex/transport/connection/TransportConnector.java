package com.telmerex.transport.connection;

import com.telmerex.configuration.Configurable;
import com.telmerex.configuration.Configuration;
import com.telmerex.configuration.ConfigurationException;
import com.telmerex.transport.TransportException;

import java.io.File;
import java.util.List;

/**
 * The interface which all connectors must implement.
 */
public interface TransportConnector extends Configurable {
    /**
     * Called with the connector's configuration. The shown code does not fix whether this must
     * come before connect.
     */
    void configure(Configuration configuration) throws ConfigurationException;

    /**
     * Connects to the target.
     *
     * @throws TransportException
     */
    void connect() throws TransportException;

    /**
     * Disconnects from the target.
     */
    void disconnect();

    /**
     * @return true if connection is still alive
     */
    boolean isAlive();

    /**
     * @return true if the connection can be reused for sending multiple packages
     */
    boolean isReusable();

    /**
     * Send the TransportData (as context) to the remote location specified by the connection.
     *
     * @param transportPackageFile the TransportData
     * @throws TransportException if an exception occurs during send
     */
    void send(File transportPackageFile) throws TransportException;

    /**
     * Try stopping sending a file.
     */
    void abortSend();

    /**
     * Delete the specified file.
     *
     * @param path        the path of the folder where the file is located
     * @param packageName the name of the transport package
     * @throws TransportException if an exception occurs during delete
     */
    void delete(String path, String packageName) throws TransportException;

    /**
     * Lists all transport packages on the remote location specified by the connection.
     *
     * @param path the path of the folder where the file is located
     */
    List<String> list(String path) throws TransportException;

    /**
     * Retrieve a transport package if present on the remote location specified by the connection.
     *
     * @param path        the remote path under which the package is located
     * @param packageName the name of the package to retrieve
     * @return the retrieved transport package or <code>null</code> if no such package is found
     * @throws TransportException if an exception occurs
     */
    byte[] retrieveFileIfPresent(String path, String packageName) throws TransportException;
}
