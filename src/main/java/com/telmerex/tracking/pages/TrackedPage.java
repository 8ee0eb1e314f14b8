package com.telmerex.tracking.pages;

/**
 * All TrackedPages implementations should implement this interface
 *
 */

public interface TrackedPage
{
	int getTimeframeId();

	void setTimeframeId(int aTimeframeId);

	int getUserId();

	void setUserId(int aUserId);

	int getPageId();

	void setPageId(int aPageId);

	int getVisitValue();

	void setVisitValue(int aVisitValue);


}
