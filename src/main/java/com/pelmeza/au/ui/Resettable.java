/*
 * Lets components and steppers be returned to their idle state through one call.
 */
package com.pelmeza.au.ui;

public interface Resettable {
    public void reset();
}
