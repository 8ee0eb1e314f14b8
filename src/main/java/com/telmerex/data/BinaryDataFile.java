/*
 * Serves binary content kept in a file on disk as BinaryData, together with a publication id, an
 * item id and an optional variant id. Every read opens the file again, so the content and size
 * reflect the file at the moment of the call.
 */
package com.telmerex.data;

import com.telmerex.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BinaryDataFile implements BinaryData{

	private File binaryFile;
	private String variantId;
	private int id;
    private int publicationId;

	public BinaryDataFile (int publicationId, int binaryId, File file){
		this ( publicationId, binaryId, file, null );
	}
	
	public BinaryDataFile (int publicationId, int binaryId, File file, String variantId){
		binaryFile = file;
		id = binaryId;
        this.publicationId = publicationId;
		// The variant id is stored after StringUtils.normalizeString, so getVariantId returns the
		// normalized form rather than the raw argument.
		this.variantId = StringUtils.normalizeString( variantId );
	}
	
	@Override
	public int getId() {
		return id;
	}
	
	@Override
    public int getPublicationId() {
        return publicationId;
    }

	@Override
	public String getVariantId(){
		return variantId;
	}
	
	@Override
	public InputStream getInputStream() throws IOException {
		// The caller owns the returned stream and must close it.
		return new FileInputStream( binaryFile);
	}
	
	@Override
	public byte[] getBytes() throws IOException {
		InputStream inputStream = null;
		try {
			inputStream = new BufferedInputStream(new FileInputStream( binaryFile ));
			// The buffer is sized from the file length cast to int, and readNBytes may stop short
			// if the file shrank since. The array is then trimmed to the count actually read: for
			// example, a length of 100 with 80 bytes read yields an 80-element copy.
			byte[] binaryContent = new byte[(int) binaryFile.length()];
			int length = inputStream.readNBytes( binaryContent, 0, binaryContent.length);
			return length == binaryContent.length ? binaryContent : Arrays.copyOf( binaryContent, length);
		} finally {
			if (inputStream != null) {				
				inputStream.close();			
			}
		}
	}
	
	@Override
	public String toString(){
		return "Binary [publication id="+ publicationId + ", id=" + id + ", file=" + binaryFile.getAbsolutePath() + "]";
	}

    @Override
    public long getDataSize() {
        return binaryFile.length();
    }
}
