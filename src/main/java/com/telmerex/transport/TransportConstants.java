package com.telmerex.transport;

@SuppressWarnings({"UnusedDeclaration"})
public interface TransportConstants
{
	String ELEMENT_DESTINATION = "Destination";
	String ELEMENT_DESTINATIONS = "Destinations";
	String ELEMENT_LOCATION = "PackageLocation";
	String ELEMENT_TRANSACTION = "Transaction";

	String ATTRIBUTE_ID = "Id";
	String ATTRIBUTE_CONTROL = "Control";

	// These must stay equal to the COMMIT, WAIT and ROLLBACK flags in TransactionControlType.
	int TRANSACTION_COMMIT = 0;
    int TRANSACTION_WAIT = 1;
    int TRANSACTION_ABORT = 2;

	String TRANSACTION_HEADER_NAME = "transaction.xml";
	String PROCESSOR_INSTRUCTIONS_NAME = "instructions.xml";
	String BINARIES_NAME = "binaries.xml";
	String COMPONENT_PRESENTATIONS_NAME = "component_presentations.xml";
	String COMPONENTS_NAME = "components.xml";
	String PAGES_NAME = "pages.xml";
	String SCHEMAS_NAME = "schemas.xml";
	String TEMPLATES_NAME = "templates.xml";
	String STRUCTURE_GROUP_NAME = "structure_groups.xml";

	String PAGE_TYPE = "Pages";
	String COMPONENT_TYPE = "Components";
	String COMPONENT_PRESENTATION_TYPE = "ComponentPresentations";
	String BINARY_TYPE = "Binaries";
	String TEMPLATE_TYPE = "Templates";
	String SCHEMA_TYPE = "Schemas";
	String TAXONOMY_TYPE = "Taxonomies";
	String STRUCTURE_GROUP_TYPE = "StructureGroups";

	String UNKNOWN_META_NAME = "UNKNOWN";

	/**
	 * Deployer starting to transport a deploy package
	 */
	int INITIALIZING = 0;
	/**
	 * Deployer processing moving deploy package through measure
	 */
	int TRANSPORTING = 1;
	/**
	 * Deployer has interupted proccessing and waiting for a transactionstep or undotransaction
	 */
	int INTERUPTED = 2;
	/**
	 * Deployer has finished with an error
	 */
	int ERROR = 3;
	/**
	 * Deployer has finished transport for the given transaction & deploy package id
	 */
	int FINISHED = 4;
}
