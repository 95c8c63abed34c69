/*
 * Animates factorial(5): stepper() pushes a frame for main, then factorial pushes one frame per
 * call, fills in its local and return labels and pops it on return. clearInit empties the stack
 * display before each run and after a reset.
 */
import com.pelmeza.au.ui.Pseudocode;
import com.pelmeza.au.ui.StatusBar;
import com.pelmeza.au.ui.StepExitListener;
import com.pelmeza.au.util.PseudocodeStatusStepper;

import java.applet.AudioClip;
import java.awt.Color;

public class RecursionStepper extends PseudocodeStatusStepper {
    private StackPanel stackPanel;
    private AudioClip sound;

    public RecursionStepper (StackPanel s, StatusBar sb, AudioClip ac) {
	super(sb);
	sound = ac;
	stackPanel = s;

	// Line texts and step messages are parallel arrays, and highlight indices count from zero, so
	// index 8 is the entry labelled '9:'.
	pseudocode = new Pseudocode(new String[] {
	    " 1: void main ( ) {",
	    " 2:   int x = factorial(5)",
	    " 3: }",
	    " 4: int factorial(int n) {",
	    " 5:   int m",
	    " 6:   if (n < 2) //BASE CASE",
	    " 7:     m = 1",
	    " 8:   else //RECURSIVE CASE",
	    " 9:     m = factorial(n-1)",
	    "10:   return m * n",
	    "11: }"},
	    new String[] {
	    "Enter main method.",
	    "Call factorial method first time.",
	    "Exit main method.",
	    "Enter factorial method.",
	    "Allocate local variable.",
	    "Test base condition.",
	    "Assign base condition m = 1.",
	    "Base condition false.",
	    "Recursively call with lower parameter.",
	    "Calculate return value.",
	    "End of method."
	    });

	addStepExitListener(new StepExitListener () {
	     public void stepExit(boolean over) {
		if (!over)
		    clearInit();
	     }});
    }

    /*
       Overrides Stepper::stepper().  This is the method called by Stepper::run() and
       implemented by the user to define step-by-step behavior of an algorithm.
    */
    public void stepper() throws InterruptedException {
       clearInit();

       // Parameter -1 makes the frame show no parameters, and 'OS' is the return address shown for
       // main.
       StackObject mainFrame = new StackObject(-1, "OS", new Color(128, 255, 128));
       mainFrame.activate();
       stackPanel.push(mainFrame);

       /* The calling frame for main has no parameter and one local variable. */
       highlight(0);
       mainFrame.setLocal("x=?");

       highlight(1);
       mainFrame.deactivate();
     
       int x = factorial(new StackObject(5, "2", Color.white));
       sound.play();

       mainFrame.setLocal("x=" + x);
       highlight(1, "Assign result to x.");

       highlight(2);
       mainFrame.setReturn(0);
       pseudocode.clearHighlights();
    }

    private int factorial(StackObject current)
	throws InterruptedException {
       int m, parameter = current.getParameter();
       sound.play();

       stackPanel.push(current);
       current.activate();

       highlight(3, "Enter Factorial method with parameter n=" + parameter);
       current.setLocal("m=?");
       highlight(4);

       highlight(5);
       if (current.getParameter() < 2) { //base case
            highlight(6);
	    m = 1;
            current.setLocal("m=" + m);
       } else { //recursive case
            highlight(7);
            highlight(8, "Recursively call with parameter n=" + (parameter -1));
            StackObject lower = new StackObject(parameter -1, "9", current.getColor());
            // Only the innermost frame shows the active colour; the caller is recoloured once the
            // call returns.
            current.deactivate();
            m = factorial(lower);
            sound.play();
            current.activate();
            current.setLocal("m=" + m);
            highlight(8, "Assign recursive result, " + m + ", to m.");
       }

       current.setReturn(m * parameter);
       highlight(9, "Calculate return value: " + (m * parameter));
       highlight(10);
       // The callee's frame has already been popped, so this removes the current frame from the
       // top.
       stackPanel.pop();
       return m * parameter;
    }

    private void clearInit() {
	while (stackPanel.pop() != null);
	pseudocode.clearHighlights();
    }
}
