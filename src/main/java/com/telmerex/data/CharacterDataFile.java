package com.telmerex.data;

import com.telmerex.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CharacterDataFile implements CharacterData{
	 

	private int id;
	private int publicationId;
	private File characterFile;
	private String charsetName;
	

	/**
	 * With no charset name, getString falls back to FileUtils.readFile instead of a named
	 * encoding.
	 */
	public CharacterDataFile (int publicationId, int id, File file){
		this(publicationId, id, file, null );
	}
	
	public CharacterDataFile (int publicationId, int id, File file, String charsetName){
		characterFile = file;
		this.id = id;
		this.publicationId = publicationId;
		this.charsetName = charsetName;
	}
	
	public int getId() {
		return id;
	}
	public int getPublicationId() {
		return publicationId;
	}
	/**
	 * The publication id can change after construction, so getPublicationId may not return the
	 * value passed in.
	 */
	public void setPublicationId(int publicationId) {
		this.publicationId = publicationId;
	}
	
	public InputStream getInputStream() throws IOException {
		return new FileInputStream( characterFile);
	}

	/**
	 * Get the data as an InputStream. The encoding is ignored; the raw file content is returned.
	 * 
	 * @param encoding ignored
	 * @return an InputStream providing access to the data
	 * @throws IOException
	 */
	public InputStream getInputStream( String encoding ) throws IOException{
		// This returns the raw file bytes. The caller must close the stream.
		return getInputStream();
	}

	public String getString() throws IOException{
		
		if (charsetName != null) {
			return FileUtils.readEncodedFile(characterFile, charsetName);
		}
		return FileUtils.readFile(characterFile);
	}
	
	
	/**
	 * Get the data as a string, presuming the given encoding
	 * 
	 * @return the String data
	 */
	public String getString( String encoding ) throws IOException{
		// A null encoding falls back to the charset given at construction, if there was one.
		if (encoding == null){
			return getString();
		}
		return FileUtils.readEncodedFile(characterFile, encoding);
	}

	public String getCharsetName(){
		return charsetName;
	}
}
