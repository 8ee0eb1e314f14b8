/*
 * Maps each kind of metadata value to a column name and an integer code, and turns a stored code
 * back into its constant.
 */
package com.telmerex.broker.querying;

public enum MetadataType {
    STRING("stringValue", 1),
    DATE("dateValue", 2),
    FLOAT("floatValue", 3);

    private String columnName;
    private int type;

    MetadataType(String columnName, int type) {
        this.columnName = columnName;
        this.type = type;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getType() {
        return type;
    }

    public static MetadataType getMetaDataType(int type) {
        for (MetadataType metadataType : MetadataType.values()) {
            if (metadataType.type == type) {
                return metadataType;
            }
        }
        // Any code with no matching constant, such as 0 or 4, falls back to STRING instead of
        // failing.
        return STRING;
    }

}
