/*
 * Shows program lines as labels and marks the current line by recolouring it, optionally returning
 * a parallel status message for the marked lines.
 */
package com.pelmeza.au.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Pseudocode extends JPanel {
    private Color highlightColor = Color.blue;
    private JLabel[] lines;
    /**
     * This is null when built without messages; otherwise it has the same length as the lines,
     * index for index.
     */
    private String[] messages;

    public Pseudocode (String[] l) {
        lines = new JLabel[l.length];
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createCompoundBorder(UIConstants.LOWERED_B,
                                                     UIConstants.EMPTY_B));

        for(int i=0; i<l.length; i++) {
	    lines[i] = new JLabel(l[i]);
	    add(lines[i]);
        }
    }

    public Pseudocode (String[] lines, String[] messages) {
        this(lines);
        if(lines.length != messages.length) throw new IllegalArgumentException("lines and messages of different lengths");
        this.messages = messages;
    }

    public void setForeground(Color c) {
        super.setForeground(c);
        // lines is still null if this runs from the superclass constructor, before the labels
        // exist.
        if(lines == null) return;
        for(int i=0; i<lines.length; i++) lines[i].setForeground(c);
    }

    public void setHighlight(Color c) {
        highlightColor = c;
    }
    
    public String highlight(int l) {
        // Only one line stays marked, because the rest return to the panel's foreground colour.
        clearHighlights();
        lines[l].setForeground(highlightColor);
        if(messages != null) return messages[l];
        return null;
    }

    /**
     * Marks several lines at once; the returned messages follow the order of the given indices, or
     * the result is null without messages.
     */
    public String[] highlight(int[] l) {
        clearHighlights();
        for(int i=0; i<l.length; i++)
            lines[l[i]].setForeground(highlightColor);
        if(messages != null) {
            String[] s = new String[l.length];
            for(int i=0; i<l.length; i++) s[i] = messages[l[i]];
            return s;
        }
        return null;
    }
    public void clearHighlights() {
        for(int i=0; i<lines.length; i++) 
	    lines[i].setForeground(getForeground());
    }
}
