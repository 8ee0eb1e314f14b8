/*
 * Describes a timeframe with start, end and expire times, a type taken from the four constants
 * below, a multiplier, its own id and a presentation id; calculateStartTime works from another
 * timeframe.
 */
package com.telmerex.timeframes;

import java.util.Date;

public interface Timeframe
{
	public static final int HOURLY = 1;
	public static final int DAILY = 2;
	public static final int WEEKLY = 4;
	public static final int MONTHLY = 8;

	boolean isActive();

	Date getStartTime();

	void setStartTime(Date aStartTime);

	Date getEndTime();

	void setEndTime(Date aEndTime);

	int getType();

	void setType(int aType);

	int getMultiplier();

	void setMultiplier(int aMultiplier);

	int getId();

	void setId(int aId);

	int getPresentationId();

	Date getExpireTime();

	void setPresentationId(int aPresentationId);

	public Date calculateStartTime(final Timeframe currentTimeframe);

}
