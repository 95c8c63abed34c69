package com.pelmeza.au.ui;

import javax.swing.event.EventListenerList;

/**
 * run() executes stepper() on its own thread, which waits in hold() until step() or reset()
 * notifies it.
 */
public abstract class Stepper implements Runnable, Resettable {
    // Set by StepPanel before it starts the thread, so a reset that comes first is not ignored.
    volatile boolean running;
    private boolean reset = false;
    private EventListenerList listenerList = new EventListenerList();

    /**
     * A reset while idle is ignored, so a stale flag cannot abort the next run.
     */
    public synchronized void reset() {
        if(running) {
            reset = true;
            notify();
        }
    }

    /**
     * Wakes a thread waiting in hold(). A step with no waiter is lost.
     */
    public synchronized void step() {
        notify();
    }

    public void run() {
        running = true;
        boolean over = false;
        try {
            stepper();
            over = true;
        } catch (InterruptedException i) {
        } finally {
            // The flags are cleared before the listeners are notified, since a listener may start
            // the next run.
            reset = false;
            running = false;
        }
        notifyListeners(over);
    }

    public void addStepExitListener(StepExitListener l) {
        listenerList.add(StepExitListener.class, l);
    }

    public void removeStepExitListener(StepExitListener l) {
        listenerList.remove(StepExitListener.class, l);
    }

    /* Implemented by subclasses to run the algorithm step by step. */
    protected abstract void stepper() throws InterruptedException;

    /* Waits for the next step and throws a checked exception if the stepper
       has been reset.
    */
    protected synchronized void hold() throws InterruptedException {
        // The first check catches a reset made while not waiting. The second tells a reset wake-up
        // from a plain step.
        if(reset) throw new InterruptedException("Reset");
        wait();
        if(reset) throw new InterruptedException("Reset");
    }

    private void notifyListeners(boolean b) {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores class/listener pairs, hence the stride of 2.
        for (int i = 0; i < listeners.length-1; i+=2) {
            if (listeners[i] == StepExitListener.class)
                ((StepExitListener)listeners[i+1]).stepExit(b);    
        }
    }
}
