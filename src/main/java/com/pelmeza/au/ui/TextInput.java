package com.pelmeza.au.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Pairs a prompt label with a text field and lets a worker thread wait for input: getInput spins
 * until Enter in the field or reset sets canContinue, and skipped tells the two apart.
 */
public class TextInput extends JPanel implements Resettable {
    private JLabel label = new JLabel();
    private JTextField tf = new JTextField(5);    

    private volatile boolean canContinue;
    private volatile boolean skipped;

    public TextInput() {
	tf.addActionListener(new ActionListener () {
	    public void actionPerformed(ActionEvent e) {
	        // skipped is cleared before canContinue is raised, so the waiting thread reads it as
	        // false.
	        skipped = false;
		canContinue = true;
	    }});
	
	add(label);
	add(tf);
    }

    public TextInput(String prompt) {
        this();
        setPrompt(prompt);
    }

    public TextInput(String prompt, Document d) {
        this(prompt);
        setDocument(d);
    }

    public void setPrompt(String prompt) {
        if(prompt != null)
            label.setText(prompt);
        else label.setText("");
    }

    public void setDocument(Document d) {
        tf.setDocument(d);
    }

    public String getInput() {
        tf.requestFocusInWindow();
        canContinue = false;
        while(!canContinue) Thread.yield();
        // After a reset, the text is left in the field and null is returned.
        if(skipped) return null;

	String s = tf.getText();
	// Clearing the field readies it for the next prompt.
	tf.setText("");
	return s; 
    }    

    public void reset() {
        // skipped makes a waiting getInput return null, so it is set before releasing.
        skipped = true;
        canContinue = true;
    }

    public boolean isWaiting() {
        // This is also true before the first getInput, since the flag starts false.
        return !canContinue;
    }

    JTextComponent getTextComponent() {
        return tf;
    }
}
