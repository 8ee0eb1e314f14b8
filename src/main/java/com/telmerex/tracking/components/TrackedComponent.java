package com.telmerex.tracking.components;

/**
 * The interface that all Tracked Component implementations should implement
 *
 */

public interface TrackedComponent
{

	int getTimeframeId();

	void setTimeframeId(int aTimeframeId);

	int getUserId();

	void setUserId(int aUserId);

	int getComponentId();

	void setComponentId(int aComponentId);

	float getVisitValue();

	void setVisitValue(float aVisitValue);

}
