/*
 * Provides Step and Autostep buttons that release the newest registered stepper one step at a
 * time, either on each click or every 500 ms from a timer. Adding a stepper starts it on its own
 * thread and enables the buttons, and removing the last one, or reset, stops autostepping and
 * disables them.
 */
package com.pelmeza.au.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.Timer;

public class StepPanel extends Box {
    private Timer autoTimer;

    private JButton step = new JButton("Step");
    private JButton autostep = new JButton("Manual Step");
    /**
     * The size is measured while the button reads 'Manual Step', the longer label, and then fixed
     * so that switching labels does not resize the button.
     */
    private Dimension d = autostep.getPreferredSize();

    private StepManager stepManager = new StepManager();

    public StepPanel() {
        super(BoxLayout.X_AXIS);
	add(step);
	add(autostep);

	autostep.setPreferredSize(d);
	autostep.setMinimumSize(d);
	autostep.setMaximumSize(d);
	autostep.setText("Autostep");

	setEnabled(false);

	StepListener sl = new StepListener();
	// The timer and the Step button share one listener, so an autostep tick acts as a click.
	autoTimer = new Timer(500, sl);
	step.addActionListener(sl);

	autostep.addActionListener(new AutostepListener());
    }

    public StepPanel(Stepper s) {
        this();
        addStepper(s);
    }

    public void addStepper(Stepper s) {
        stepManager.addStepper(s);
        s.running = true;
        new Thread(s).start();
        setEnabled(true);
    }

    public void removeStepper() {
        if(stepManager.isEmpty()) return;
        stepManager.removeStepper();
        if(stepManager.isEmpty()) cleanUp();
    }  

    public void reset() {
        stepManager.reset();
        cleanUp();
    }

    public void setEnabled(boolean b) {
        super.setEnabled(b);
        step.setEnabled(b);
        autostep.setEnabled(b);
    }

    private void cleanUp() {
        autostep.setText("Autostep");
        autoTimer.stop();
        setEnabled(false);

    }

    private class StepListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if(!stepManager.isEmpty()) stepManager.getCurrent().step();
        }
    }    

    private class AutostepListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The action command defaults to the button text, so the label itself records whether
            // autostepping is on.
            if (e.getActionCommand().equals("Autostep")) {//Autostep
                autoTimer.start();
                autostep.setText("Manual Step");
            } else { //Manual Step
                autoTimer.stop();
                autostep.setText("Autostep");
            }
        }
    }    
}
