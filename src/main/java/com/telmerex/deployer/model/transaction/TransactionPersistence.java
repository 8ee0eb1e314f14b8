/*
 * Saves and restores TransactionLog objects with Java serialization, one ".state" file per
 * transaction in a persistence folder, named from a file-safe form of the transaction id. persist
 * first lets the workers offload data, then writes the log. load reads it back and fails when no
 * file exists. remove deletes both the state file and a folder of the same file-safe name.
 */
package com.telmerex.deployer.model.transaction;

import com.telmerex.deployer.ProcessingException;
import com.telmerex.util.FileUtils;
import com.telmerex.util.TCMURI;
import com.telmerex.util.URIUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionPersistence
{
	private static final Logger LOG = LoggerFactory.getLogger(TransactionPersistence.class);
	
	/**
	 * Serializes the transaction to its own state file in the persistence folder.
	 * @param transaction the transaction to persist
	 * @param persistenceFolder the folder to persist into
	 * @throws ProcessingException
	 */
	public static void persist(TransactionLog transaction, File persistenceFolder) throws ProcessingException
	{
		LOG.info("Persisting deployment transaction information: " + transaction.getTransactionId());
		String transactionFileName = URIUtils.createFileSafeName(transaction.getTransactionId())+ ".state";
		File stateFile = new File(persistenceFolder, transactionFileName);
		// The folder is created before the output stream is opened, so a first persist into a new
		// location does not fail. Its boolean result is ignored; if creation fails, the failure
		// surfaces as the FileNotFoundException handled below.
		persistenceFolder.mkdirs();
		 
		//This will provide each worker with a chance to persist its data seperate to its actual serialization.
		transaction.prepareForSerialization(persistenceFolder);
		// If a worker threw a ProcessingException above, it has already propagated, so no state
		// file is created or truncated.
		try
		{
			// FileOutputStream truncates an existing state file, so persisting the same
			// transaction again overwrites the earlier record.
			BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(stateFile));
			ObjectOutputStream objectOut = new ObjectOutputStream(output);
			try
			{
				objectOut.writeObject(transaction);
			} finally
			{
				// Closing the object stream flushes buffered data into the file. The second close
				// finds the stream already closed and does nothing.
				objectOut.close();
				output.close();
			}
		} catch (FileNotFoundException e)
		{
			// Both failure kinds are wrapped in the same ProcessingException, with the cause kept.
			throw new ProcessingException("Unable to persist Transaction: "+ transaction.getTransactionId(), e);
		} catch (IOException e)
		{
			throw new ProcessingException("Unable to persist Transaction: "+ transaction.getTransactionId(), e);
		}
	}
	
	public static TransactionLog load(TCMURI transactionId, File persistenceFolder) throws ProcessingException
	{
		LOG.info("Loading deployment transaction information: " + transactionId);
		String transactionFileName = URIUtils.createFileSafeName(transactionId)+ ".state";
		File persistedTransactionFile = new File(persistenceFolder, transactionFileName);
		
		// A missing record is reported as a ProcessingException rather than as null.
		if (persistedTransactionFile.exists())
		{
			try
			{
				FileInputStream input = new FileInputStream(persistedTransactionFile);
				try
				{
					ObjectInputStream objectIn = new ObjectInputStream(input);
					return (TransactionLog) objectIn.readObject();
				} finally
				{
					// Closes the file also when the stream header cannot be read.
					input.close();
				}
					
			} catch (IOException e)
			{
				throw new ProcessingException("Unable to read Transaction: "+ transactionId, e);
			} catch (ClassNotFoundException e)
			{
				throw new ProcessingException("Unable to read Transaction: "+ transactionId, e);
			}
		}
		else
		{
			throw new ProcessingException("Could not find the Transaction record for: "+transactionId);
		}
	}
	
	public static void remove(TCMURI transactionId, File persistenceFolder)
	{
		// The file name comes from the URI's toString, so this finds the record only if that
		// string equals the id the log was persisted under.
		TransactionPersistence.remove(transactionId.toString(), persistenceFolder);
	}
	
	public static void remove(String transactionId, File persistenceFolder)
	{
		LOG.info("Removing deployment transaction information: " + transactionId);
		
		String fileSafeTransactionName = URIUtils.createFileSafeName(transactionId);
		String transactionFileName = fileSafeTransactionName+ ".state";
		File persistedTransactionFile = new File(persistenceFolder, transactionFileName);
		File contentTransactionFolder = new File(persistenceFolder, fileSafeTransactionName);
		
		// The result of delete is ignored, so removing a transaction that has no state file is not
		// an error.
		persistedTransactionFile.delete();
		
		if (contentTransactionFolder.exists())
		{
			try
			{
				// A failure here is logged, not thrown, so remove never reports I/O errors to its
				// caller.
				FileUtils.removeFolder(contentTransactionFolder);
			} catch (IOException e)
			{
				LOG.error("Error removing transaction content folder: " + contentTransactionFolder.getAbsolutePath(), e);				
			}
		}
	}
}
