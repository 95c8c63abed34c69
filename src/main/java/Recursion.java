/*
 * Assembles an applet that animates a recursive factorial: a stepper thread drives the pseudocode
 * panel and the stack panel, paced by the step buttons. The betweenRuns flag, shared by the Reset
 * button and the exit listener, records a finished run, so Reset then starts a new run rather than
 * interrupting one.
 */
import com.pelmeza.au.ui.InputPanel;
import com.pelmeza.au.ui.StatusBar;
import com.pelmeza.au.ui.StepExitListener;
import com.pelmeza.au.ui.StepPanel;
import com.pelmeza.au.ui.StructuredPanel;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;

public class Recursion extends JApplet {
    private RecursionStepper stepper;
    private StepPanel stepPanel;
    private boolean betweenRuns;
    
    public void init() {
	StatusBar sb = new StatusBar();    
	StackPanel  s = new StackPanel();
	AudioClip ac= getAudioClip(getCodeBase(), "wind.wav");
	stepper = new RecursionStepper(s, sb, ac);

	JButton b = new JButton("Reset");
	b.addActionListener( new ActionListener () {
		public void actionPerformed(ActionEvent e) {
		    if (betweenRuns)  {
			stepPanel.addStepper(stepper);
			betweenRuns = false;
		    } else stepper.reset();
		}});
	stepPanel = new StepPanel(stepper);
		    
	InputPanel ip = new InputPanel();
	ip.add(stepPanel);
	ip.addSpace();
	ip.add(b);
	stepper.getPseudocode().setBackground(new Color(192, 192, 224));
	StructuredPanel sp = new StructuredPanel(ip, stepper.getPseudocode(), 
                                       s, "Pseudocode window", 
                                       "Method Activation Stack");
        sp.setStatusBar(sb);

	// Listeners run in the order they were added, so the stepper's own clearing listener runs
	// first; after a reset (over false) the run restarts at once, while a finished run waits for
	// Reset.
	stepper.addStepExitListener( new StepExitListener() {
		public void stepExit(boolean over) {
		    stepPanel.removeStepper();
		    if (!over) stepPanel.addStepper(stepper);
		    else betweenRuns = true;
		    }});

	setContentPane(sp);
    }
}
