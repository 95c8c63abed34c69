/*
 * Keeps steppers on a stack so stepping goes to the newest, and reset pops and resets each, newest
 * first. Pop and peek throw on an empty stack, so callers check isEmpty.
 */
package com.pelmeza.au.ui;

import java.util.Stack;

public class StepManager implements Resettable {
    private Stack stepStack = new Stack();

    public StepManager() {}

    public void addStepper(Stepper s) {
        stepStack.push(s);
    }    

    public Stepper removeStepper() {
        return (Stepper)stepStack.pop();
    }

    public Stepper getCurrent() {
        return (Stepper)stepStack.peek();
    }

    public boolean isEmpty() {
        return stepStack.empty();
    }

    public void reset() {
        while(!stepStack.isEmpty()) removeStepper().reset();
    }
    
}
