/*
 * Shows a status line that blanks ten seconds after the latest setStatus, since restart begins the
 * delay again.
 */
package com.pelmeza.au.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public class StatusBar extends JLabel {
    private Timer timer;

    public StatusBar() {
        // A single space rather than empty text keeps the label's height.
        super(" ");
        setBorder(UIConstants.LOWERED_B);
        timer = new Timer(10000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setText(" ");
            }
        });
    }

    public void setStatus(String status) {
        setText(status);
        timer.restart();
    }
}
