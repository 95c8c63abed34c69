package com.pelmeza.au.util;

import com.pelmeza.au.ui.StatusBar;

public abstract class PseudocodeStatusStepper extends PseudocodeStepper
{
	
	protected StatusBar statusBar;
	
	public PseudocodeStatusStepper(StatusBar statusBar)
	{
		this.statusBar = statusBar;
	}
	
	protected void highlight(int line) throws InterruptedException
	{
		highlight(line, null);
	}
	
	protected void highlight(int line, String message) throws InterruptedException
	{
		String status = pseudocode.highlight(line);
		// A non-null message replaces whatever status text the highlighted pseudocode line
		// returns.
		if (message != null) status = message;
		// A null status leaves the previous status bar text unchanged.
		if (status != null) statusBar.setStatus(status);
		// The status is set before hold() so it stays visible while this step is paused.
		hold();
	}
	
	protected void highlight(int[] line) throws InterruptedException
	{
		highlight(line, null);
	}
	
	protected void highlight(int[] line, String message) throws InterruptedException
	{
		String status = pseudocode.highlight(line)[0]; // status comes from the first highlighted line
		if (message != null) status = message;
		if (status != null) statusBar.setStatus(status);
		hold();
	}
	
	@Override
	public void reset()
	{
		// Cleared before the run is released, since a restarted run at once sets its own.
		statusBar.setStatus(" ");
		
		super.reset();
	}
	
}
