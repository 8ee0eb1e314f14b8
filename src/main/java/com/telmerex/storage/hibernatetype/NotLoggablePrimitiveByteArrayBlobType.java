package com.telmerex.storage.hibernatetype;

import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.type.descriptor.java.PrimitiveByteArrayTypeDescriptor;
import org.hibernate.type.descriptor.sql.BlobTypeDescriptor;

/**
 * Stores a <code>byte[]</code> in a BLOB column, like Hibernate's materialized blob type, but logs
 * only the length of the bytes, never the bytes themselves.
 */
public class NotLoggablePrimitiveByteArrayBlobType extends AbstractSingleColumnStandardBasicType<byte[]> {

    private static final long serialVersionUID = 1L;

    public NotLoggablePrimitiveByteArrayBlobType() {
        // Only the logged form is overridden. Binding and reading stay those of the standard byte
        // array and BLOB descriptors, so the stored bytes are unaffected.
        super(BlobTypeDescriptor.DEFAULT, new PrimitiveByteArrayTypeDescriptor() {
            private static final long serialVersionUID = 1L;

            @Override
            public String extractLoggableRepresentation(byte[] value) {
                // A 4 byte value logs as "(4 bytes, not logged)".
                return value == null ? "null" : "(" + value.length + " bytes, not logged)";
            }
        });
    }

    @Override
    public String getName() {
        // Hibernate identifies the type by this name.
        return "not_loggable_materialized_blob";
    }
}
