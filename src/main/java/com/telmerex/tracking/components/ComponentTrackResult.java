/*
 * Pairs one timeframe with the array of components tracked in it; the setters are package-private,
 * so only code in this package fills it, and the getter returns the stored array itself.
 */
package com.telmerex.tracking.components;

import com.telmerex.timeframes.Timeframe;

/**
 * Holds a timeframe and the components tracked in it
 *
 */
public class ComponentTrackResult
{
	private Timeframe timeframe;
	private TrackedComponent[] trackedComponents;

	public ComponentTrackResult()
	{
	}

	public Timeframe getTimeframe()
	{
		return timeframe;
	}

	void setTimeframe(Timeframe aTimeframe)
	{
		timeframe = aTimeframe;
	}

	public TrackedComponent[] getTrackedComponents()
	{
		return trackedComponents;
	}

	void setTrackedComponents(TrackedComponent[] aTrackedComponents)
	{
		trackedComponents = aTrackedComponents;
	}
}
