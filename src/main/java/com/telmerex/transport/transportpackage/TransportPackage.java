/*
 * Represents a transport package as a folder on disk that holds a transaction header file, a
 * processor instructions file and meta data files. The constructors either adopt an existing
 * folder or create one named after the transaction, then write the header into it; for an undo
 * transaction, the four-argument constructor also seeds a default instructions file. The header
 * and the instructions are read from disk on first access and kept in fields. Meta data files are
 * parsed through MetaDataFactory and cached by their full path. Most I/O and parse failures are
 * logged and show up as null results rather than exceptions.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.transport.TransactionControlType;
import com.telmerex.transport.TransportConstants;
import com.telmerex.util.FileUtils;
import com.telmerex.util.JAXBUtil;
import com.telmerex.util.TCMURI;
import com.telmerex.util.URIUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class TransportPackage
{
    private static final Logger LOG = LoggerFactory.getLogger(TransportPackage.class);

    /**
     * Starts as an empty relative path, which a constructor leaves in place if it cannot resolve
     * the work folder's canonical path.
     */
    private File location = new File("");
    private TransactionHeader header = null;
    private ProcessorInstructions instructions = null;
    /**
     * Keyed by the string form of the location plus the file name; getMetaData and addMetaDataFile
     * share this cache.
     */
    private Map<String, MetaDataFile> cachedMetaDataFiles = new HashMap<String, MetaDataFile>();

    public static final String DEPLOY_ACTION = "Deploy";
    public static final String UNDEPLOY_ACTION = "Undeploy";
    public static final String UNDO_ACTION = "Undo";

    private static final String UNDO_INSTRUCTIONS_VERSION = "7.0.0";

    public TransportPackage(File location)
    {
        this.location = location;
    }

    public TransportPackage(File workFolder, TransactionHeader header)
    {
        // Names the new folder with the file-safe transaction id, a dot and the control's string
        // form, then creates the folder with any missing parents and writes the header file into
        // it; I/O failures are only logged.
        String packageFileName = URIUtils.createFileSafeName(header.getTransactionId()) + '.' + header.getControl();

        try
        {
            this.location = new File(workFolder.getCanonicalPath() + File.separatorChar + packageFileName);
            this.location.mkdirs();
            header.toFile(this.location, TransportConstants.TRANSACTION_HEADER_NAME);
        }
        catch (IOException ioe)
        {
            LOG.error("Could not create TransportPackage for " + packageFileName, ioe);
        }
    }

    public TransportPackage(File workFolder, TransactionHeader header, String definedFolder, String control)
    {
        File definedFolderLocation = new File(definedFolder);

        try
        {
            // Reuses definedFolder as the location when it already exists; otherwise creates a
            // subfolder of the work folder, named from the transaction id and the given control
            // text, which may differ from the header's own control.
            if(definedFolderLocation.exists())
            {
                this.location = definedFolderLocation;
            }
            else
            {
                String packageFileName = URIUtils.createFileSafeName(header.getTransactionId()) + '.' + control;
                this.location = new File(workFolder.getCanonicalPath() + File.separatorChar + packageFileName);
                this.location.mkdirs();
            }

            header.toFile(this.location, TransportConstants.TRANSACTION_HEADER_NAME);

            // Runs after the header file has been written; a failure here is caught below and
            // logged like any other I/O error.
            ensureInstructionXML(header);
        }
        catch (IOException ioe)
        {
            LOG.error("Could not create TransportPackage for " + header.getTransactionId(), ioe);

        }
    }

    /**
     * Acts only for undo control types, and only when no instructions file exists yet; it then
     * writes instructions with the Undo action and a fixed version, and leaves an existing file
     * untouched.
     */
    private void ensureInstructionXML(TransactionHeader header) throws IOException
    {
        if (TransactionControlType.isControlForUndo(header.getControl()))
        {
            File file = new File(this.location, TransportConstants.PROCESSOR_INSTRUCTIONS_NAME);
            if (!file.exists())
            {
                ProcessorInstructions pi = new ProcessorInstructions();
                pi.setAction(UNDO_ACTION);
                pi.setVersion(UNDO_INSTRUCTIONS_VERSION); //Hard code it.

                LOG.debug("Writing instructions to {}.", file);
                try
                {
                    JAXBUtil.marshalToFile(pi, file);
                }
                catch (JAXBException e)
                {
                    LOG.debug("Could not create instructions.xml because of: " + e.getMessage(), e);
                    // Wrapped as an IOException so that the calling constructor's single catch
                    // handles it.
                    throw new IOException("Could not create instructions.xml because of: " + e.getMessage(), e);
                }
            }
        }
    }


    public File getLocation()
    {
        return this.location;
    }

    public String getLocationPath()
    {
        try
        {
            // The returned path ends with a separator, so callers can append a file name directly;
            // null is returned if the path cannot be made canonical.
            return this.location.getCanonicalPath() + File.separatorChar;
        }
        catch (IOException ioe)
        {
            LOG.error("Could not get transport package location path for " + this.location, ioe);
        }
        return null;
    }

    public String getAction()
    {
        return getProcessorInstructions().getAction();
    }

    public TCMURI getTransactionId()
    {
        return getTransactionHeader().getTransactionId();
    }

    public TransactionControlType getTransactionControl()
    {
        return getTransactionHeader().getControl();
    }

    public TransactionHeader getTransactionHeader()
    {
        // A failed read or parse leaves header null, so the next call tries the file again.
        if (this.header == null)
        {
            try
            {
                String xml = FileUtils.readFile(this.location, TransportConstants.TRANSACTION_HEADER_NAME);
                this.header = TransactionHeader.newInstance(xml);
            }
            catch (IOException ioe)
            {
                LOG.error("Could not read Transaction Header from " + this.location.getName(), ioe);
            }
            catch (SAXException se)
            {
                LOG.error("Could not parse Transaction Header from " + this.location.getName(), se);
            }
        }
        return this.header;
    }

    public void setTransactionHeader(TransactionHeader th)
    {
        // The header is kept in memory even if writing the file fails, so later getters return it
        // without rereading the file.
        this.header = th;
        try
        {
            th.toFile(location, TransportConstants.TRANSACTION_HEADER_NAME);
        }
        catch (IOException ioe)
        {
            LOG.error("Could not create Transaction Header file for " + this.location.getName(), ioe);
        }
    }

    public ProcessorInstructions getProcessorInstructions()
    {
        if (this.instructions == null)
        {
            try
            {
                File instructionFile = new File(this.location.getCanonicalPath()
                        + File.separatorChar + TransportConstants.PROCESSOR_INSTRUCTIONS_NAME);
                // A missing file returns null and caches nothing, so a file added later is picked
                // up on the next call.
                if (!instructionFile.exists())
                {
                    LOG.debug("Could not find ProcessorInstructions in " + instructionFile.getCanonicalPath());
                    return null;
                }

                JAXBContext context = JAXBUtil.getContext(ProcessorInstructions.class);
                Unmarshaller unmarshaller = context.createUnmarshaller();
                this.instructions = (ProcessorInstructions) unmarshaller.unmarshal(instructionFile);
            }
            catch (IOException ioe)
            {
                LOG.error("Could not read ProcessorInstructions for " + this.location.getName(), ioe);
            }
            catch (JAXBException se)
            {
                LOG.error("Could not parse ProcessorInstructions for " + this.location.getName(), se);
            }
        }
        return this.instructions;
    }

    public MetaDataFile getMetaData(String directory, String name)
    {
        MetaDataFactory factory = MetaDataFactory.getInstance();
        File metaDataFile = new File(this.location, name);

        MetaDataFile result = null;

        String cacheKey = metaDataFile.toString();
        // There are three cases. If the file is not cached but exists on disk, it is parsed and
        // cached. If it is cached, the cached object is returned even if the file is gone. If it
        // is neither cached nor on disk, null is returned and nothing is cached. The directory
        // only selects the factory and is not part of the cache key.
        if (!this.cachedMetaDataFiles.containsKey(cacheKey) && metaDataFile.exists())
        {
            result = factory.createMetaDataFile(directory, metaDataFile);
            if (result == null)
            {
                LOG.info("Could not find MetaDataFile for " + directory + " with name " + name);
                // When the factory returns null, an empty MetaDataFile is cached, so later calls
                // get it from the cache rather than retrying.
                result = new MetaDataFile();
            }
            this.cachedMetaDataFiles.put(cacheKey, result);
        }
        else if (this.cachedMetaDataFiles.containsKey(cacheKey))
        {
            return this.cachedMetaDataFiles.get(cacheKey);
        }
        return result;
    }

    public MetaDataFile getMetaDataFile(String directory)
    {
        // Looks up which file the instructions name for this directory; returns null when the
        // instructions have no entry for it.
        MetaData metaData = getProcessorInstructions().getMetaData(directory);
        if (metaData != null)
        {
            return getMetaData(directory, metaData.getName());
        }

        return null;
    }

    public void addMetaDataFile(MetaDataFile metaDataFile, String name)
    {
        File file = new File(this.location, name);
        // Uses the same key format as getMetaData, so a later getMetaData with this name returns
        // this object, replacing any earlier cached entry, even if no file exists.
        this.cachedMetaDataFiles.put(file.toString(), metaDataFile);
    }

    public void setInstructions(ProcessorInstructions instructions)
    {
        // Replaces the cached instructions in memory only; nothing is written to disk.
        this.instructions = instructions;
    }

    @Override
    public String toString()
    {
        // Loads the header from disk on first use.
        return "[" + TransportPackage.class.getSimpleName() + " transactionId=" + this.getTransactionHeader().getTransactionId() + "]";
    }
}
