/*
 * JPA entity for a named int value tracked for a user. Because @Id sits on a getter, property
 * access applies, so mapping annotations must go on the getters. getPK and getObjectSize are
 * transient, so they are not mapped.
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
 * TrackingKey is entity class for table TRACKING_KEYS: a named value tracked for a user.
 */
@Entity
@Table(name = "TRACKING_KEYS")
public class TrackingKey extends BaseEntity implements com.telmerex.personalization.TrackingKey {

    /**
     * An int, so an unsaved key reports 0 from the getter and from getPK.
     */
    private int trackingKeyId;
    private User user;
    private String name;
    private int value;

    /**
     * Key comes from the SEQ_TRACKING_KEYS sequence; 0 until persisted.
     */
    @Id
    @Column(name = "ID", nullable = false)
    @SequenceGenerator(name = "SEQ_TRACKING_KEYS", sequenceName = "SEQ_TRACKING_KEYS")
    @GeneratedValue(generator = "SEQ_TRACKING_KEYS")
    public int getTrackingKeyId() {
        return trackingKeyId;
    }

    public void setTrackingKeyId(int trackingKeyId) {
        this.trackingKeyId = trackingKeyId;
    }

    /**
     * With lazy fetch, the user row need not be read until getUser is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Column(name = "KEY_NAME")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "KEY_VALUE")
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Transient
    @Override
    public Object getPK() {
        // Autoboxes the generated int id to an Integer for callers that take a key as Object.
        return trackingKeyId;
    }

    @Override
    public String toString() {
        // Prints only the id, name and value, so it never calls getUser; a null name prints as
        // null.
        return String.format("TrackingKey{trackingKeyId=%d, name='%s', value=%d}", trackingKeyId, name, value);
    }

    /**
     * Fixed 16 plus the name string and the two ints; the user is not counted.
     */
    @Transient
    public int getObjectSize() {
        // 2 * 4 counts trackingKeyId and value at four bytes each; only the name's size varies
        // between instances.
        return 16 + ObjectSize.sizeofString(name) + 2 * 4;
    }
}
