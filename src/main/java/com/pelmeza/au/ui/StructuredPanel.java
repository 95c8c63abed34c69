/*
 * Arranges a screen in BorderLayout regions: input across the top, a processing area on the left,
 * output in the centre and an optional status bar along the bottom. Processing and output are each
 * wrapped in a vertical box with an optional centred title, and setting either again replaces the
 * earlier box.
 */
package com.pelmeza.au.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StructuredPanel extends JPanel {
    private Box processingBox;
    private Box outputBox;

    public StructuredPanel() {
        // MARGIN sets both the gap between regions and the empty border around the panel.
        setLayout(new BorderLayout(UIConstants.MARGIN, UIConstants.MARGIN));
        setBorder(UIConstants.EMPTY_B);
    }

    public StructuredPanel(JComponent inputUI,
                           JComponent processingUI,
                           JComponent outputUI) {
        this();
        setInput(inputUI);
        setOutput(outputUI);
        setProcessing(processingUI);
    }

    /**
     * In the applet, this puts the pseudocode on the left under its title and the stack in the
     * centre under its own title.
     */
    public StructuredPanel(JComponent inputUI,
                           JComponent processingUI,
                           JComponent outputUI,
                           String processingTitle,
                           String outputTitle) {
        this();        
        setInput(inputUI);
        setOutput(outputUI, outputTitle);
        setProcessing(processingUI, processingTitle);
    }

    public void setInput(JComponent inputUI) {
        add(inputUI, BorderLayout.NORTH);
    }

    public void setProcessing(JComponent processingUI) {
        setProcessing(processingUI, null);
    }
  
    public void setProcessing(JComponent processingUI,
                           String title) {
        // Removing the old box keeps the container from holding a stale child that the layout no
        // longer places.
        if(processingBox != null) remove(processingBox);
        processingBox = new Box(BoxLayout.Y_AXIS);

        //add the title (if not null)
        addTitle(processingBox, title);

        // Centre alignment matches the title label's, so both sit centred in the vertical box.
        processingUI.setAlignmentX(Component.CENTER_ALIGNMENT);
        processingBox.add(processingUI);
        add(processingBox, BorderLayout.WEST);
        
        revalidate();
        repaint();
    }

    public void setOutput(JComponent outputUI) {
        setOutput(outputUI, null);
    }

    public void setOutput(JComponent outputUI, String title) {
        if(outputBox != null) remove(outputBox);
        outputBox = new Box(BoxLayout.Y_AXIS);

        //add the title (if not null)
        addTitle(outputBox, title);

        outputUI.setAlignmentX(Component.CENTER_ALIGNMENT);
        outputBox.add(outputUI);
        add(outputBox, BorderLayout.CENTER);

        // Revalidating lays out the replaced region again when this is called on a visible panel.
        revalidate();
        repaint();
    }

    public void setStatusBar(StatusBar sb) {
        add(sb, BorderLayout.SOUTH);
    }

    /**
     * A null title adds neither a label nor the margin gap, so the component sits at the top of
     * its box.
     */
    private void addTitle(Container c, String title) {
        if(title != null) {
            JLabel l = new JLabel(title);
            l.setAlignmentX(Component.CENTER_ALIGNMENT);
            c.add(l);
            c.add(Box.createVerticalStrut(UIConstants.MARGIN));
        }
    }
}
