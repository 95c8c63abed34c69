/*
 * Tests how PseudocodeStatusStepper fills the status bar. highlight with its own text shows that
 * text. highlight without text shows the line's message from Pseudocode, or leaves the status as
 * it was when Pseudocode was built without messages. Pseudocode rejects a message array whose
 * length differs from its line array.
 */
package com.pelmeza.au.util;

import static com.pelmeza.au.ui.StepperWatch.await;
import static org.junit.Assert.assertEquals;

import com.pelmeza.au.ui.Pseudocode;
import com.pelmeza.au.ui.StatusBar;
import com.pelmeza.au.ui.StepperWatch;

import java.awt.Color;

import org.junit.Test;

public class PseudocodeStatusStepperTest {
    private StatusBar bar = new StatusBar();

    @Test(expected = IllegalArgumentException.class)
    public void linesAndMessagesMustMatch() {
        // Two lines and one message make the counts differ.
        new Pseudocode(new String[] {"1: a", "2: b"}, new String[] {"A"});
    }

    @Test
    public void ownTextReplacesTheLineMessage() throws Exception {
        run(new Pseudocode(new String[] {"1: a", "2: b"}, new String[] {"A", "B"}));
        assertEquals("B", bar.getText());
    }

    @Test
    public void noMessageLeavesTheStatus() throws Exception {
        run(new Pseudocode(new String[] {"1: a", "2: b"}));
        assertEquals("own text", bar.getText());
    }

    /**
     * Highlights line 1 with its own text, then line 2 without, and stops there.
     */
    private void run(Pseudocode p) throws Exception {
        StepperWatch watch = new StepperWatch();
        // The subclass's stepper() is the whole run; it waits after the first highlight until
        // step() is called.
        PseudocodeStatusStepper s = new PseudocodeStatusStepper(bar) {
            protected void stepper() throws InterruptedException {
                highlight(0, "own text");
                highlight(1);
            }
        };
        s.pseudocode = p;
        new Thread(s).start();
        // Waits for the stepper to park before step(), since a press made while it runs is lost.
        await(() -> watch.waiting() && bar.getText().equals("own text"));
        s.step();
        await(() -> watch.waiting() && p.getComponent(1).getForeground().equals(Color.blue));
    }
}
