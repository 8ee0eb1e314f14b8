/*
 * Maps a USERS row for one login within a presentation. Its tracking keys and customer
 * characteristics are lazily loaded child collections, owned by each child's user property, and
 * every persistence operation on a user cascades to them. The key comes from SEQ_USERS, and the
 * required MODIFIED column is seeded with the creation time. getObjectSize gives a size estimate
 * that leaves the child lists out.
 */
package com.telmerex.storage;

import com.telmerex.util.ObjectSize;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * User object.
 */

@Entity
@Table(name = "USERS")
public class User extends BaseEntity {

    private int userId;
    private int presentationId;
    private String userLogin;
    /**
     * Set at construction so the non-null MODIFIED column has a value even if no setter runs; no
     * code here refreshes it on later changes.
     */
    private Date userModified = new Date();
    /**
     * Both lists start empty so a new user can collect children before its first save.
     */
    private List<TrackingKey> trackingKeys = new ArrayList<TrackingKey>();
    private List<CustomerCharacteristic> customerCharacteristics = new ArrayList<CustomerCharacteristic>();

    public User() {
    }

    /**
     * Leaves userId at 0 for the sequence and userModified at the construction time.
     */
    public User(int presentationId, String userLogin) {
        this.presentationId = presentationId;
        this.userLogin = userLogin;
    }

    @Id
    @Column(name = "ID", nullable = false)
    @SequenceGenerator(name = "SEQ_USERS", sequenceName = "SEQ_USERS")
    @GeneratedValue(generator = "SEQ_USERS")
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    @Column(name = "PRESENTATION_ID")
    public int getPresentationId() {
        return presentationId;
    }

    public void setPresentationId(int presentationId) {
        this.presentationId = presentationId;
    }

    @Column(name = "LOGIN")
    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    @Column(name = "MODIFIED", nullable = false)
    @Temporal(value = TemporalType.TIMESTAMP)
    public Date getUserModified() {
        return userModified;
    }

    public void setUserModified(Date userModified) {
        this.userModified = userModified;
    }

    /**
     * Each child must set its user property to this instance for the link to be written; cascade
     * ALL also removes the children when the user is removed.
     */
    @OneToMany(mappedBy = "user", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    public List<TrackingKey> getTrackingKeys() {
        return trackingKeys;
    }

    public void setTrackingKeys(List<TrackingKey> trackingKeys) {
        this.trackingKeys = trackingKeys;
    }

    @OneToMany(mappedBy="user",  cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    public List<CustomerCharacteristic> getCustomerCharacteristics() {
        return customerCharacteristics;
    }

    public void setCustomerCharacteristics(List<CustomerCharacteristic> customerCharacteristics) {
        this.customerCharacteristics = customerCharacteristics;
    }

    @Transient
    @Override
    public Object getPK() {
        return userId;
    }

    /**
     * Reads both lazy lists, so on a detached user whose collections were never loaded Hibernate
     * throws LazyInitializationException; call it while the session is open.
     */
    @Override
    public String toString() {
        return String.format("User{userId=%d, presentationId=%d, userLogin='%s', userModified='%s', trackingKeys=%s, customerCharacteristics=%s'}",
                userId, presentationId, userLogin, userModified, trackingKeys, customerCharacteristics);
    }
    /**
     * Example: if sizeofString gives 24 for the login, the result is 16 + 24 + 20 = 60.
     */
    @Transient
    public int getObjectSize() {
        return 16 + ObjectSize.sizeofString(userLogin) + 20;
    }
}
