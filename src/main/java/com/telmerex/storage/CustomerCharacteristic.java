/*
 * JPA entity for one named text value tied to a user. Because @Id sits on a getter, property
 * access applies, so every mapping annotation belongs on a getter rather than a field. getPK and
 * getObjectSize are marked transient so they stay out of the table mapping.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * CustomerCharacteristic is entity class for table CUSTOMER_CHARACTERISTICS: a named text value of
 * a user.
 */
@Entity
@Table(name = "CUSTOMER_CHARACTERISTICS")
public class CustomerCharacteristic extends BaseEntity implements com.telmerex.personalization.CustomerCharacteristic {

    /**
     * An int rather than Integer, so an unsaved instance reports 0 from both the getter and getPK.
     */
    private int characteristicId;
    private User user;
    private String name;
    private String value;

    /**
     * Key comes from the SEQ_CUSTOMER_CHARACTERISTICS sequence; 0 until persisted.
     */
    @Id
    @Column(name = "ID", nullable = false)
    @SequenceGenerator(name = "SEQ_CUSTOMER_CHARACTERISTICS", sequenceName = "SEQ_CUSTOMER_CHARACTERISTICS")
    @GeneratedValue(generator = "SEQ_CUSTOMER_CHARACTERISTICS")
    public int getCharacteristicId() {
        return characteristicId;
    }

    public void setCharacteristicId(int characteristicId) {
        this.characteristicId = characteristicId;
    }

    /**
     * With lazy fetch, loading a characteristic need not load its user row until the user is read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Column(name = "CHARACTERISTIC_NAME")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "CHARACTERISTIC_VALUE")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the int id autoboxed to an Integer, the same value the generator assigned.
     */
    @Transient
    @Override
    public Object getPK() {
        return characteristicId;
    }

    /**
     * Reads only the id, name and value, so printing never calls getUser; null strings print as
     * null.
     */
    @Override
    public String toString() {
        return String.format("CustomerCharacteristic{characteristicId=%d, name='%s', value='%s'}", characteristicId, name, value);
    }

    /**
     * Fixed 16 plus the name and value strings and the int id; the user is not counted.
     */
    @Transient
    public int getObjectSize() {
        // The sum grows with name and value only through ObjectSize.sizeofString; the constants
        // add 20 whatever the strings hold.
        return 16 + ObjectSize.sizeofString(name) + ObjectSize.sizeofString(value) + 4;
    }
}
