package com.telmerex.data;

import java.io.IOException;
import java.io.InputStream;

/**
 * The BinaryData interface is the representation of Component binary data (Multimedia Contents).
 * 
 * It provides methods to access the binaries with a couple of different options; Through an InputStream, as a byte array or
 * maintained in a file on the file system.
 *  
 * @see BinaryDataBuffer
 * @see BinaryDataFile
 */
public interface BinaryData {

	/**
	 * Get the TOM identifier, excluding publication id
	 *
	 * @return the id
     */
	int getId();

    /**
     * Get the parent publication identifier
     *
     * @return the id of the parent publication
     */
	int getPublicationId();

    /**
     * Gets the identifier of the variant this data was derived through. Default data (not variant) will return null.
     *
     * @return the variant identifier
     */
	String getVariantId();

	/**
	 * Convenience method to get the binary data as an inputstream
	 *
	 * @return the inputstream providing access to the binary data
	 * @throws IOException
     */
	InputStream getInputStream() throws IOException;

	/**
	 * Gets the binary as a byte array based serialization
	 *
	 * @return the byte array
	 * @throws IOException
     */
	byte[] getBytes() throws IOException;

	/**
	 * Gets the size of the binary data in bytes
	 *
	 * @return the size in bytes
     */
	long getDataSize();

}
