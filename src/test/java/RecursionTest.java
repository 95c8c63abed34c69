/*
 * Tests the applet by driving it the way a user would. startApplet builds one proxy that serves as
 * both AppletStub and AppletContext and hands out a counting AudioClip, then runs init() on the
 * Swing thread and finds the buttons and status bar by walking the component tree. Each test
 * presses buttons through click(), then polls with await until the status changes and the
 * StepperWatch sees the stepper parked. It reads state back from the pseudocode labels' colours
 * and the StackObject labels.
 */
import static com.pelmeza.au.ui.StepperWatch.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelmeza.au.ui.Pseudocode;
import com.pelmeza.au.ui.StatusBar;
import com.pelmeza.au.ui.StepperWatch;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays the applet host's part, then works the applet through its own buttons.
 */
public class RecursionTest {
    /**
     * Counts play() calls on the shared clip; a full Step run to the end expects 10.
     */
    private final AtomicInteger plays = new AtomicInteger();
    /**
     * Made before init() so the applet's stepper thread counts as new, while threads left alive by
     * earlier tests fall in its earlier set and are ignored.
     */
    private StepperWatch watch;
    private Recursion applet;
    private JButton step, autostep, reset;
    private StatusBar status;

    @Before
    public void startApplet() throws Exception {
        watch = new StepperWatch();
        // play() bumps the counter; every other clip method gets null.
        Object clip = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AudioClip.class},
            (p, m, a) -> m.getName().equals("play") ? plays.incrementAndGet() : null);
        // getAppletContext returns the proxy itself, so context calls reach this same handler, and
        // getAudioClip hands out the one counting clip for any URL.
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AppletStub.class, AppletContext.class}, (p, m, a) -> {
                switch (m.getName()) {
                case "getCodeBase": return new URL("file:/applet/");
                case "getAppletContext": return p;
                case "getAudioClip": return clip;
                default: return null;
                }
            });
        // invokeAndWait makes sure the components exist before the lookups below.
        SwingUtilities.invokeAndWait(() -> {
            applet = new Recursion();
            applet.setStub((AppletStub)host);
            applet.init();
        });
        step = button("Step");
        autostep = button("Autostep");
        reset = button("Reset");
        status = find(applet, StatusBar.class).get(0);
        // Waits until the stepper is parked on its first line, so the first press of a test is not
        // lost.
        awaitStatus("Enter main method.");
    }

    @Test
    public void startShowsTheRunAtItsFirstLine() {
        assertEquals(11, lines().size());
        assertEquals(0, highlighted());
        assertEquals(List.of("OS none ?"), frames());
        assertTrue(step.isEnabled() && autostep.isEnabled());
        List<String> titles = new ArrayList<>();
        for (JLabel l : find(applet, JLabel.class)) titles.add(l.getText());
        assertTrue(titles.containsAll(List.of("Pseudocode window", "Method Activation Stack")));
    }

    @Test
    public void stepRunsFactorialToTheEnd() throws Exception {
        // Keeps the first snapshot with the most frames seen during the run.
        List<String> deepest = frames();
        while (step.isEnabled()) {
            step();
            if (frames().size() > deepest.size()) deepest = frames();
        }
        // The deepest stack is the outer frame plus calls for n = 5, 4, 3, 2, 1, and the end
        // leaves only the outer frame with x=120, which is 5·4·3·2·1.
        assertEquals(List.of("OS none x=?", "2 n=5 m=?", "9 n=4 m=?", "9 n=3 m=?", "9 n=2 m=?", "9 n=1 ?"),
                     deepest);
        assertEquals(List.of("OS none x=120"), frames());
        assertFalse(autostep.isEnabled());
        assertEquals(10, plays.get());
    }

    @Test
    public void autostepStepsUntilPressedAgain() throws Exception {
        click(autostep);
        assertEquals("Manual Step", autostep.getText());
        // Waits until autostepping has pushed at least one call.
        await(() -> frames().size() > 1);
        click(autostep);
        assertEquals("Autostep", autostep.getText());
        // The pause lets a step already in flight finish before the stepper is seen parked, then a
        // second pause of 1.2 s with no status change shows that autostepping has stopped.
        Thread.sleep(100);
        await(watch::waiting);
        String stopped = status.getText();
        Thread.sleep(1200);
        assertEquals(stopped, status.getText());
    }

    @Test
    public void resetRestartsTheRunEachTimeAndAfterItsEnd() throws Exception {
        // Resets three times in mid-run after six steps each, then once more after the run has
        // ended.
        for (int i = 0; i < 3; i++) {
            for (int s = 0; s < 6; s++) step();
            click(reset);
            awaitStatus("Enter main method.");
            assertEquals(List.of("OS none ?"), frames());
            assertEquals(0, highlighted());
        }
        while (step.isEnabled()) step();
        click(reset);
        awaitStatus("Enter main method.");
        assertEquals(List.of("OS none ?"), frames());
        assertTrue(step.isEnabled());
    }

    @Test
    public void stackPanelPopsNullOnceEmpty() {
        // Popping an empty StackPanel returns null instead of throwing.
        StackPanel s = new StackPanel();
        StackObject o = new StackObject(1, "9", Color.white);
        s.push(o);
        assertSame(o, s.pop());
        assertNull(s.pop());
    }

    /**
     * Presses Step, then waits until the step shows and the stepper waits again, or the run ends.
     */
    private void step() throws Exception {
        String before = status.getText();
        click(step);
        // && binds tighter than ||: either the status changed and the stepper parked again, or
        // Step is disabled because the run ended.
        await(() -> !status.getText().equals(before) && watch.waiting() || !step.isEnabled());
    }

    private void awaitStatus(String text) throws InterruptedException {
        await(() -> status.getText().equals(text) && watch.waiting());
    }

    private void click(JButton b) throws Exception {
        // doClick(0) presses with no hold time; invokeAndWait returns only after the listeners
        // have run.
        SwingUtilities.invokeAndWait(() -> b.doClick(0));
    }

    private JButton button(String text) {
        // Takes the first button whose text matches exactly and fails the test if there is none.
        for (JButton b : find(applet, JButton.class)) if (b.getText().equals(text)) return b;
        throw new AssertionError("no button " + text);
    }

    private List<JLabel> lines() {
        return find(find(applet, Pseudocode.class).get(0), JLabel.class);
    }

    private int highlighted() {
        List<JLabel> lines = lines();
        // The highlighted line is the one drawn in blue; -1 means no line is highlighted.
        for (int i = 0; i < lines.size(); i++) if (lines.get(i).getForeground().equals(Color.blue)) return i;
        return -1;
    }

    /**
     * Each frame on the stack, top slot first, as "return-address parameter local".
     */
    private List<String> frames() {
        List<String> frames = new ArrayList<>();
        for (StackObject o : find(applet, StackObject.class)) {
            List<JLabel> l = find(o, JLabel.class);
            // Uses only the first three labels of each frame.
            frames.add(value(l.get(0)) + " " + value(l.get(1)) + " " + value(l.get(2)));
        }
        return frames;
    }

    private static String value(JLabel l) {
        // Keeps the text after the first ": ", so "a: b" gives "b"; if there is no ": ", indexOf
        // gives -1 and only the first character is dropped.
        return l.getText().substring(l.getText().indexOf(": ") + 2);
    }

    /**
     * Depth-first, with each parent before its children; a matching container is still searched
     * inside.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(find((Container)k, type));
        }
        return found;
    }
}
