/*
 * Lays out controls in a row and can temporarily add a prompt field, blocking the calling thread
 * until text is entered or reset is called.
 */
package com.pelmeza.au.ui;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class InputPanel extends Box implements Resettable {
    private TextInput text = new TextInput();

    public InputPanel () {
	super(BoxLayout.X_AXIS);
    }

    /**
       Blocks until the user enters something in the prompt field or the
       panel is reset.
    */
    public String getStringInput(String prompt) {
        return getStringInput(prompt, null);
    }

    /**
     * This must run off the event dispatch thread, since the wait ends through the field's action
     * event; a null document gets a fresh empty one, and a null prompt keeps the previous label.
     */
    public String getStringInput(String prompt, Document d) {
        //set the document
        if(d != null) text.setDocument(d);
        else text.setDocument(new PlainDocument());

        //set the prompt
        if(prompt != null) text.setPrompt(prompt);

        if(d instanceof RequiresComponentDocument)
            ((RequiresComponentDocument)d).setTextComponent(text.getTextComponent());

        // Each existing control is disabled during input and afterwards restored to its own
        // earlier state, not simply enabled.
        Component[] c = getComponents();
        boolean[] enabled = new boolean[c.length];

        for(int i=0; i<c.length; i++) { 
            enabled[i] = c[i].isEnabled();
            c[i].setEnabled(false);
        }

        add(text);
        revalidate();
        repaint();
        String input = text.getInput();
        remove(text);
        revalidate();

        for(int i=0; i<c.length; i++) c[i].setEnabled(enabled[i]);
        repaint();
        return input;
    }

    public void addSpace() {
	add(Box.createHorizontalStrut(UIConstants.MARGIN));
    }

    public void reset() {
        if(text.isWaiting()) 
            text.reset();
    }
}
