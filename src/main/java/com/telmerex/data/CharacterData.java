package com.telmerex.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The CharacterData interface is the representation of Component text data.
 * 
 * It provides methods to access the data as InputStream or String, potentially with an encoding.
 */
public interface CharacterData extends Serializable{

	/**
	 * Get the TOM identifier.
	 * 
	 * @return the ID of the Component holding this data
	 */
	public int getId();

	/**
	 * Get the publication id.
	 * 
	 * @return the ID the publication holding the Component holding this data
	 */
	public int getPublicationId();
	
	/**
	 * Get the data as an InputStream.
	 * 
	 * @return an InputStream providing access to the data
	 * @throws IOException
	 */
	public InputStream getInputStream() throws IOException;

	/**
	 * Get the data as an InputStream with a specified encoding.
	 * 
	 * @param encoding to expect on the InputStream.
	 * @return an InputStream providing access to the data
	 * @throws IOException
	 */
	public InputStream getInputStream( String encoding ) throws IOException;

	/**
	 * Get the data as a string.
	 * 
	 * @return the String data
	 * @throws IOException if there's an error reading the data
	 */
	public String getString() throws IOException;

	/**
	 * Get the data as a string, presuming the given encoding
	 * 
	 * @return the String data
	 * @throws IOException if there's an error reading the data
	 */
	public String getString( String encoding ) throws IOException;	

	/**
	 * Get the character encoding of the data, or null if none is known.
	 * 
	 * @return the encoding of the data
	 */
	String getCharsetName();	
	
}
