/*
 * Shared layout values: a 10-pixel margin, an empty border of that width on every side and one
 * lowered bevel border.
 */
package com.pelmeza.au.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class UIConstants {
    public static final int MARGIN = 10;

    public static final Border EMPTY_B =
        BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN);

    public static final Border LOWERED_B = 
        BorderFactory.createLoweredBevelBorder();
}
