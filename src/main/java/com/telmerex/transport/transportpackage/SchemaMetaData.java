/*
 * Binds a "Schemas" root element to a list of Schema entries. initMetaData indexes each schema
 * under itself, so a lookup with any key equal by id returns the full Schema.
 */
package com.telmerex.transport.transportpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schemas")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class SchemaMetaData extends MetaDataFile {
    public SchemaMetaData() {
        super();
    }

    @XmlElement(name = "Schema")
    private List<Schema> schemas;

    @Override
    protected void initMetaData() {
        metaData = new HashMap<MetaKey, MetaKey>();

        // Keys compare by id through Schema.equals. For a duplicate id, HashMap keeps the first
        // key and replaces the value with the later schema.
        for (SchemaKey schema : this.getSchemas()) {
            metaData.put(schema, schema);
        }
    }

    public void addSchema(Schema schema) {
        this.getSchemas().add(schema);
    }

    /**
     * Created lazily so an absent element and addSchema both work.
     */
    public List<Schema> getSchemas() {
        if (schemas == null) {
            this.schemas = new ArrayList<Schema>();
        }

        return this.schemas;
    }
}
