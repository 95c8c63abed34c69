/*
 * Displays one activation record as a bordered panel of return-address, parameter, local and
 * return-value labels, coloured to show whether it is the active call.
 */
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StackObject extends JPanel {
    private JLabel param = new JLabel();
    private JLabel local = new JLabel();
    private JLabel retval = new JLabel();    
    private JLabel retaddr = new JLabel();

    private int parameter;
    private int returnValue;
    /**
     * This is the colour given at construction; deactivate restores it and getColor returns it, so
     * child frames copy it rather than the active colour.
     */
    private Color background;

    public StackObject (int p,  String retAddr, Color color) {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	background = color;

	// A negative parameter, such as main's -1, shows 'none'.
	if(p >= 0) 
	    param.setText("Parameters: n=" + p);
	else param.setText("Parameters: none");
	parameter = p;

	local.setText("Local variables: ?");
	retval.setText("Return value: ?");
	retaddr.setText("Return address: " + retAddr);
    
	add(retaddr);
	add(param);
	add(local);
	add(retval);

	setBackground(color);
	setBorder(BorderFactory.createLoweredBevelBorder());
    }

    public void activate() {
	setBackground(new Color(255, 128, 128));
    }

    public void deactivate() {
	setBackground(background);
    }    

    public void setLocal(String s) {
	local.setText("Local variables: " + s);
    } 

    /**
     * The value is stored and shown, for example 120 for the frame of factorial(5).
     */
    public void setReturn(int v) {
	returnValue = v;
	retval.setText("Return value: " + returnValue); 
    }

    public int getParameter() { return parameter;}  
    public int getReturnValue() { return returnValue; }
    public Color getColor() { return background;}
}
