/*
 * Indexes the binaries of a metadata file for lookup. initMetaData puts binaries with a real
 * TCMURI into the metaData map under their BinaryKey and puts those with TCMURI.NULL_URI in a list
 * of unmanaged binaries. getMetaData builds this split on first use, then finds managed binaries
 * by key and hands out unmanaged ones in list order.
 */
package com.telmerex.transport.transportpackage;

import com.telmerex.util.TCMURI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "Binaries")
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
@XmlAccessorType(XmlAccessType.FIELD)
public class BinaryMetaData extends MetaDataFile {

    //region Private Fields
    @XmlElement(name = "Binary")
    private List<Binary> binaries;

    @XmlTransient
    private List<Binary> binaryArrayList = new ArrayList<>();
    //endregion

    //region Overrides
    @Override
    public Object getMetaData(final MetaKey key) {
        if (metaData == null) {
            initMetaData();
        }

        Object binary = null;
        BinaryKey binaryKey = (BinaryKey) key;

        // A key with the null URI takes the next unmanaged binary whatever its other fields hold,
        // and removes it from the list; three such calls over two unmanaged binaries return the
        // first, the second, then null.
        if (!TCMURI.NULL_URI.equals(binaryKey.getId())) {
            binary = metaData.get(key);
        } else if (binaryArrayList.size() > 0) {
            binary = binaryArrayList.remove(0);
        }

        return binary;
    }
    //endregion

    //region Public Methods
    public Binary getUnmanagedBinary(String path) {
        // This searches only the unmanaged list, which stays empty until initMetaData has run and
        // no longer holds binaries that getMetaData has handed out.
        if (path != null) {
            path = path.replace('\\', '/');
            for (Binary binary : binaryArrayList) {
                if (binary.getPath().equals(path)) {
                    return binary;
                }
            }
        }

        return null;
    }
    //endregion

    //region Private Methods
    @Override
    protected void initMetaData() {
        metaData = new HashMap<>();
        binaryArrayList = new ArrayList<>();
        for (Binary binary : getBinaries()) {
            TCMURI binaryURI = binary.getKey().getId();
            if (!TCMURI.NULL_URI.equals(binaryURI)) {
                metaData.put(binary.getKey(), binary);
            } else {
                binaryArrayList.add(binary);
            }
        }
    }
    //endregion

    //region Setters
    public void addBinary(final Binary binary) {
        // A binary added after initMetaData has run is not in the map or the unmanaged list.
        getBinaries().add(binary);
    }
    //endregion

    //region Getters
    public List<Binary> getBinaries() {
        if (binaries == null) {
            binaries = new ArrayList<>();
        }
        return binaries;
    }
    //endregion
}
