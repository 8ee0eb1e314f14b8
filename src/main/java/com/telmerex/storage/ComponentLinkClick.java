package com.telmerex.storage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * This class represents the mapping between the component links and the number of clicks made on them.
 * 
 * getObjectSize gives an estimate of the memory used by this entity.
 */
@Entity
@Table(name = "COMPONENT_LINK_CLICKS")
@IdClass(ComponentLinkClickPK.class)
public class ComponentLinkClick extends BaseEntity
{

    /**
     * timeFrameId, userId, componentId and referringPageId form the composite key. visitValue is
     * the only non-key column.
     */
    private int timeFrameId;

    private int userId;

    private int componentId;

    private int referringPageId;

    private int visitValue;

    /**
     * The default constructor
     */
    public ComponentLinkClick()
    {

    }

    /**
     * @return The primary key that uniquely identifies the data in the table
     */
    @Transient
    @Override()
    public Object getPK()
    {
        // Arguments follow the ComponentLinkClickPK constructor order: time frame, user,
        // component, referring page. A new key is built on each call.
        return new ComponentLinkClickPK(timeFrameId, userId, componentId, referringPageId);
    }

    /**
     * Gets the time frame id that applies to this data
     * 
     * @return int
     */
    @Id
    @Column(name = "TIMEFRAME_ID")
    public int getTimeFrameId()
    {
        return timeFrameId;
    }

    /**
     * Sets the time frame id that applies to this data
     * 
     * @param timeFrameId
     *            The time frame id
     */
    public void setTimeFrameId(int timeFrameId)
    {
        // Key setter. JPA does not allow changing the key of a managed entity, so set all key
        // fields before persisting.
        this.timeFrameId = timeFrameId;
    }

    /**
     * Gets the user identifier that is related to this data
     * 
     * @return int
     */
    @Id
    @Column(name = "USER_ID")
    public int getUserId()
    {
        return userId;
    }

    /**
     * Sets the user identifier for this data
     * 
     * @param userId
     *            The user identifier
     */
    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    /**
     * Gets the component identifier that relates to this data
     * 
     * @return int
     */
    @Id
    @Column(name = "COMPONENT_ID")
    public int getComponentId()
    {
        return componentId;
    }

    /**
     * Sets the component identifier
     * 
     * @param componentId
     *            The id of the component for this data
     */
    public void setComponentId(int componentId)
    {
        this.componentId = componentId;
    }

    /**
     * Gets the referring page identifier that relates to this data
     * 
     * @return int
     */
    @Id
    @Column(name = "REFERRING_PAGE_ID")
    public int getReferringPageId()
    {
        return referringPageId;
    }

    /**
     * Sets the referring page identifier that relates to this data
     * 
     * @param referringPageId
     *            The referring page identifier
     */
    public void setReferringPageId(int referringPageId)
    {
        this.referringPageId = referringPageId;
    }

    /**
     * Gets the visit value that applies to this data
     * 
     * @return int
     */
    @Column(name = "VISIT_VALUE")
    public int getVisitValue()
    {
        return visitValue;
    }

    /**
     * Visit value for this data
     * 
     * @param visitValue
     *            The value to set
     */
    public void setVisitValue(int visitValue)
    {
        // Non-key column, so it can change on a loaded row.
        this.visitValue = visitValue;
    }

    @Override
    public String toString()
    {
        return String.format("ComponentLinkClick{timeFrameId=%d, userId=%d, componentId=%d, referringPageId=%d, visitValue=%d}",
                timeFrameId, userId, componentId, referringPageId, visitValue);
    }

    @Transient
    @Override
    public int getObjectSize()
    {
        // Fixed estimate of 8 + 16 + 4 = 28 bytes, since every field is an int.
        return 2 * 4 + 4 * 4 + 4;
    }
}
