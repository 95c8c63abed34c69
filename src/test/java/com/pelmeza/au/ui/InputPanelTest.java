/*
 * Tests InputPanel's blocking prompt. getStringInput runs on a worker thread. While it waits, the
 * panel holds a TextInput at index 1, the Step button is disabled, and a RequiresComponentDocument
 * is handed the field. Enter returns the typed text and reset() returns null, and both re-enable
 * the button.
 */
package com.pelmeza.au.ui;

import static com.pelmeza.au.ui.StepperWatch.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.junit.Test;

public class InputPanelTest {
    /**
     * The extra button lets the tests see it disabled while a prompt waits.
     */
    private InputPanel panel = new InputPanel();
    private JButton other = new JButton("Step");
    private JTextComponent handed;

    public InputPanelTest() {
        panel.add(other);
    }

    @Test
    public void promptReturnsTheTypedTextAfterEnter() throws Exception {
        // Records the component the panel hands to the document, so the test can compare it with
        // the shown field.
        class FieldDocument extends PlainDocument implements RequiresComponentDocument {
            public void setTextComponent(JTextComponent c) { handed = c; }
        }
        FutureTask<String> answer = prompt(new FieldDocument());
        JTextField field = (JTextField)((TextInput)panel.getComponent(1)).getTextComponent();
        assertSame(field, handed);
        assertFalse(other.isEnabled());
        // postActionEvent stands in for Enter, and it is fired on the Swing thread.
        SwingUtilities.invokeAndWait(() -> {
            field.setText("42");
            field.postActionEvent();
        });
        assertEquals("42", answer.get(5, TimeUnit.SECONDS));
        assertTrue(other.isEnabled());
        // Once answered, the prompt's TextInput is removed and only the Step button is left.
        assertEquals(1, panel.getComponentCount());
    }

    @Test
    public void resetReleasesAWaitingPromptWithNull() throws Exception {
        // A null document is accepted.
        FutureTask<String> answer = prompt(null);
        assertFalse(other.isEnabled());
        panel.reset();
        assertNull(answer.get(5, TimeUnit.SECONDS));
        assertTrue(other.isEnabled());
    }

    /**
     * Starts getStringInput on a worker thread and returns once it waits for Enter.
     */
    private FutureTask<String> prompt(Document d) throws InterruptedException {
        FutureTask<String> answer = new FutureTask<>(() -> panel.getStringInput("k = ", d));
        Thread worker = new Thread(answer);
        worker.start();
        // prompt() returns only once the worker's innermost frame is a method named yield, meaning
        // it sits in the wait for input.
        await(() -> {
            StackTraceElement[] s = worker.getStackTrace();
            return s.length > 0 && s[0].getMethodName().equals("yield");
        });
        return answer;
    }
}
