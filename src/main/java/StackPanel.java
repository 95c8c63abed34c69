/*
 * Shows a fixed column of six slots as a call stack: push puts a frame into the next free slot
 * from the top and pop puts an empty panel back, so the top grid row holds the oldest frame.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class StackPanel extends JPanel {
    private JPanel stacker;

    /**
     * This counts the filled slots and is the index of the next free one; main plus factorial(5)
     * down to factorial(1) fills all six.
     */
    private int stackIndex;

    public StackPanel() {
	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	initStacker();
	add(Box.createHorizontalGlue());
	add(stacker);
	add(Box.createHorizontalGlue());
    }

    public void push(StackObject o) {
	replaceObject(o);
	++stackIndex;
	revalidate();
    }

    public StackObject peek() {
	// Returning null when empty lets callers loop on pop until the stack is cleared.
	if (stackIndex == 0) return null;
	else return (StackObject)stacker.getComponent(stackIndex - 1);
    }

    public StackObject pop() {
	StackObject o = peek();
	if (o != null) {
	    --stackIndex;
	    replaceObject(new JPanel());	
	}
	revalidate();
	return o;
    }

    private void replaceObject(Component c) {
	stacker.remove(stackIndex);
	stacker.add(c, stackIndex);
    }

    private void initStacker() {
	int depth = 6;
	stacker = new JPanel(new GridLayout(depth, 0));
	for (int i=0; i<depth; i++) 
	    stacker.add(new JPanel());

	Dimension d = new Dimension(150, 395);
	stacker.setPreferredSize(d);
	stacker.setMinimumSize(d);
	stacker.setBorder(BorderFactory.createRaisedBevelBorder());
    }
}
