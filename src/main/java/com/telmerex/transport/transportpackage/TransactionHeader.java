/*
 * Carries a transport transaction's id and control type and moves them between XML text and
 * memory. newInstance parses XML with XMLParser, and the protected constructor pulls the Id and
 * Control values from the result; the public constructor builds a header directly. toXML renders
 * the two values as a Transaction element, and toFile writes that text as UTF-8 into a named file
 * under a folder.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.transport.TransactionControlType;
import com.telmerex.util.TCMURI;
import com.telmerex.util.xml.XMLParseResult;
import com.telmerex.util.xml.XMLParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Holds the transaction info on a TransportPackage.
 */
public class TransactionHeader
{
    private static final Logger LOG = LoggerFactory.getLogger(TransactionHeader.class);
    private static final String CONTROL_TAG = "Control";
    private static final String ID_ATTRIBUTE = "Id";

    private TCMURI transactionId;
    private TransactionControlType control;

    protected TransactionHeader(XMLParseResult data) throws SAXException
    {
        // If TCMURI cannot parse the transaction id, the error is reported as a SAXException, so
        // callers see every bad header as a parse failure.
        String transactionIdString = data.getStringValue(ID_ATTRIBUTE);
        try
        {
            this.transactionId = new TCMURI(transactionIdString);
        }
        catch (ParseException e)
        {
            throw new SAXException("Could not create a TCMURI from transaction attribute " + transactionIdString);
        }
        // The String overload of setControl maps the control text to a TransactionControlType.
        this.setControl(data.getStringValue(CONTROL_TAG));        
    }

    public TransactionHeader(TCMURI transactionId, TransactionControlType control)
    {
        this.transactionId = transactionId;
        this.control = control;
    }

    /**
     * Logs and returns null when the parser raises IOException; a SAXException from parsing or
     * from the constructor passes up to the caller.
     */
    public static TransactionHeader newInstance(String xml) throws SAXException
    {
        XMLParser parser = new XMLParser();

        try
        {
            return new TransactionHeader(parser.parse(xml));
        }
        catch (IOException ioe)
        {
            LOG.error("Could not parse TransactionHeader", ioe);
        }
        return null;

    }

    public void setControl(TransactionControlType control)
    {
        this.control = control;
    }

    /**
     * The int and String overloads both resolve their input through
     * TransactionControlType.getType, by numeric code or by text.
     */
    public void setControl(int control)
    {
        this.control = TransactionControlType.getType(control);
    }

    public void setControl(String control)
    {
        this.control = TransactionControlType.getType(control);
    }    
    
    public TransactionControlType getControl()
    {
        return control;
    }

    public TCMURI getTransactionId()
    {
        return transactionId;
    }

    /**
     * Builds the element that newInstance parses back when TransportPackage reads the header file;
     * both values go in through their string forms.
     */
    public String toXML()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("<Transaction Id=\"");
        builder.append(this.transactionId);
        builder.append("\">\n\t<Control>");
        builder.append(this.control);
        builder.append("</Control>\n</Transaction>");
        return builder.toString();
    }

    @Override
    public String toString()
    {
        return "[" + TransactionHeader.class.getSimpleName() + " transactionId=" + this.transactionId
                + " control=" + this.control + "]";
    }

    public void toFile(File location, String fileName) throws IOException
    {
        try
        {
            // The target path joins the canonical folder path, the platform separator and the file
            // name as text.
            FileOutputStream out = new FileOutputStream(location.getCanonicalPath() + File.separatorChar + fileName);

            byte[] data = this.toXML().getBytes("UTF-8");
            LOG.debug("Writing" + this +" to " + location.getCanonicalPath() + File.separatorChar + fileName);
            out.write(data);
            out.close();
        }
        catch (UnsupportedEncodingException e)
        {
            // Should never happen with proper encoding
            LOG.error("Unsupported encoding writing transaction header to disk", e);
            // Rewrapped so that toFile reports every failure as an IOException.
            throw new IOException("Unsupported encoding writing transaction header to disk: " + e.getMessage());
        }
    }
}
