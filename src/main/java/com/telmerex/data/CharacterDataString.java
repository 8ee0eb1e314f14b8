package com.telmerex.data;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CharacterDataString implements CharacterData{
	 

	private int id;
	private int publicationId;
	private String characterContent;
	private String charsetName;
	
	/**
	 * Construct an instance
	 * 
	 * @param data the text to represent
	 * @param id id of the Component in the TOM.
	 */
	public CharacterDataString (int publicationId, int id, String data){
		this(publicationId, id , data, null );
	}
	
	/**
	 * Construct an instance
	 * @param data the text to represent
	 * @param id id of the Component in the TOM.
	 */
	public CharacterDataString (int publicationId, int id, String data, String charsetName){

		characterContent =  data;
		this.id = id;
		this.publicationId = publicationId;
		this.charsetName = charsetName;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Without a charset name the text is encoded as UTF-8. An unknown charset name throws
	 * UnsupportedEncodingException, which is an IOException.
	 */
	public InputStream getInputStream() throws IOException {
		if (charsetName != null) {
			return new ByteArrayInputStream( characterContent.getBytes(charsetName));
		}
		return new ByteArrayInputStream( characterContent.getBytes("UTF-8"));
	}
	
	/**
	 * Get the data as an InputStream with a specified encoding.
	 * 
	 * @return an InputStream providing access to the data
	 * @throws IOException
	 */
	public InputStream getInputStream( String encoding ) throws IOException{
		// An explicit encoding takes precedence over the stored charset name. Null falls back to
		// the stored charset, or to UTF-8.
		if (encoding != null){
			return new ByteArrayInputStream( characterContent.getBytes(encoding));
		}
		return getInputStream();
	}

	public int getPublicationId() {
		return publicationId;
	}
	
	public String getCharsetName(){
		return charsetName;
	}

	public String getString() throws IOException{
		
		// The text is returned as stored. No encoding round trip takes place.
		return characterContent;
	}
	
	/**
	 * Get the data as a string; the encoding is ignored.
	 * 
	 * @return the String data
	 */
	public String getString( String encoding ) throws IOException{
		
		return characterContent;
	}


	/**
	 * The publication id can change after construction, so callers should not cache it.
	 */
	public void setPublicationId(int publicationId) {
		this.publicationId = publicationId;
	}
}
