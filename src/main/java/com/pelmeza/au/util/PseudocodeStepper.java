package com.pelmeza.au.util;

import com.pelmeza.au.ui.Pseudocode;
import com.pelmeza.au.ui.Stepper;

public abstract class PseudocodeStepper extends Stepper
{

	protected Pseudocode pseudocode;

	public Pseudocode getPseudocode()
	{
		return pseudocode;
	}
	
	protected void highlight(int line) throws InterruptedException
	{
		pseudocode.highlight(line);
		// Every highlight pauses the stepper after marking the line.
		hold();
	}

	protected void highlight(int[] line) throws InterruptedException
	{
		pseudocode.highlight(line);
		hold();
	}

	@Override
	public void reset()
	{
		// Cleared before the run is released, since a restarted run at once sets its own.
		pseudocode.clearHighlights();

		super.reset();
	}

}
