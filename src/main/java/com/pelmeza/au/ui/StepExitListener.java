/*
 * Receives true when a stepper's run completed and false when reset cut it short.
 */
package com.pelmeza.au.ui;

import java.util.EventListener;

public interface StepExitListener extends EventListener { 
    public void stepExit(boolean success);
}
