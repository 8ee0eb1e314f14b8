/*
 * Singleton that unmarshals a metadata XML file into the MetaDataFile subclass chosen by a type
 * string. Each known transport type constant selects a JAXB context from JAXBUtil: page,
 * component, binary, component presentation, schema, template or structure group. An unknown type
 * gives null with no error logged. An IO or JAXB failure gives null with an error logged, and
 * nothing is thrown to the caller.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.configuration.Configurable;
import com.telmerex.configuration.Configuration;
import com.telmerex.configuration.ConfigurationException;
import com.telmerex.transport.TransportConstants;
import com.telmerex.util.JAXBUtil;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetaDataFactory
		implements Configurable
{
	private static Logger log =
		LoggerFactory.getLogger(MetaDataFactory.class);

	/**
	 * Created eagerly when the class loads; the constructor is private, so getInstance is the only
	 * way to reach it.
	 */
	private static MetaDataFactory instance = new MetaDataFactory();

	private MetaDataFactory()
	{
	}

	public static MetaDataFactory getInstance()
	{
		return instance;
	}

	public void configure(Configuration config)
			throws ConfigurationException
	{

	}

	public MetaDataFile createMetaDataFile(String type, File file)
	{
		MetaDataFile result = null;

		try
		{
			// getCanonicalPath may throw IOException, which ends the method with a null result
			// before any parsing.
			log.debug("Creating MetaDataFile for type=" + type + " from file " + file.getCanonicalPath());
			JAXBContext context = null;

			// type must not be null, since equals is called on it.
			if (type.equals(TransportConstants.PAGE_TYPE))
			{
				context =
					JAXBUtil.getContext(PageMetaData.class);
			}
			else
			if (type.equals(TransportConstants.COMPONENT_TYPE))
			{
				context =
					JAXBUtil.getContext(ComponentMetaData.class);
			}
			else
			if (type.equals(TransportConstants.BINARY_TYPE))
			{
				context =
					JAXBUtil.getContext(BinaryMetaData.class);
			}
			else
				if (type.equals(TransportConstants.COMPONENT_PRESENTATION_TYPE))
				{
					context =
						JAXBUtil.getContext(ComponentPresentationMetaData.class);
				}

				else
					if (type.equals(TransportConstants.SCHEMA_TYPE))
					{
						context =
							JAXBUtil.getContext(SchemaMetaData.class);
					}
					else if (type.equals(TransportConstants.TEMPLATE_TYPE))
					{
						context =
							JAXBUtil.getContext(TemplateMetaData.class);
					}
					else if (type.equals(TransportConstants.STRUCTURE_GROUP_TYPE))
					{
						context =
							JAXBUtil.getContext(StructureGroupMetaData.class);
					}
			// context stays null when no type constant matched, and the method then returns null.
			if (context != null)
			{
				Unmarshaller unmarshaller =
					context.createUnmarshaller();
				// The cast relies on each bound class being a MetaDataFile; a ClassCastException
				// is not among the exceptions caught here.
				result =
					(MetaDataFile) unmarshaller.unmarshal(file);				
			}
		}
		catch (IOException ioe)
		{
			log.error("Could not construct MetaDataFile for " + type + " from file " + file);
		}
		catch (JAXBException se)
		{
			log.error("Could not parse MetaDataFile for " + type + " from file " + file, se);
		}
		return result;
	}
}
