// Replaces MyJTextField of the missing arcommon library.
package arcommon.ui.component;

import javax.swing.JTextField;

public class MyJTextField extends JTextField {

	private static final long serialVersionUID = 1L;

}
