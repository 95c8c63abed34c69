package com.pelmeza.au.ui;

import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Watches the stepper threads started after it was made. A step pressed while the stepper thread
 * is not waiting is lost, so tests wait for one before each press.
 */
public class StepperWatch {
    private final Set<Thread> earlier = Thread.getAllStackTraces().keySet();

    /**
     * True when a thread started since this watch was made waits in Stepper.hold() for a step.
     */
    public boolean waiting() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (earlier.contains(e.getKey()) || e.getKey().getState() != Thread.State.WAITING) continue;
            for (StackTraceElement f : e.getValue())
                if (f.getClassName().equals(Stepper.class.getName()) && f.getMethodName().equals("hold"))
                    return true;
        }
        return false;
    }

    /**
     * Waits up to five seconds for the condition, then fails.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
        }
    }
}
