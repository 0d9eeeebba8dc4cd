/* Stand-in for AndEngine's FixedStepEngine: the time that passes is handed on in fixed steps of 1/stepsPerSecond. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		this.mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	protected void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while (this.mSecondsElapsedAccumulator >= this.mStepLength) {
			this.mSecondsElapsedAccumulator -= this.mStepLength;
			super.onUpdate(this.mStepLength);
		}
	}
}
