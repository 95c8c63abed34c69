package com.pelmeza.au.ui;

import javax.swing.text.JTextComponent;

/**
 * A document that needs the text field it is shown in.
 */
public interface RequiresComponentDocument {
    public void setTextComponent(JTextComponent c);
}
