/*
 * Holds one item to lay out: a display name, a type code, the Swing component and the
 * GridBagConstraints used when adding it to a grid-bag layout.
 */
package ixleno;

import java.awt.GridBagConstraints;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class ComponentData implements Serializable{
	
private static final long serialVersionUID = -8001216472280297671L;
	
	public String name = "New";
	public int componentType;
	/**
	 * Transient, so serialization skips the component and stores only name, type code and
	 * constraints.
	 */
	public transient JComponent component = new JLabel("New");
	public GridBagConstraints gridBagConstraints = new GridBagConstraints();
	
}
