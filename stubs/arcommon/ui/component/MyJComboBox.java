// Replaces MyJComboBox of the missing arcommon library.
package arcommon.ui.component;

import javax.swing.JComboBox;

public class MyJComboBox extends JComboBox<String> {

	private static final long serialVersionUID = 1L;

	/**
	 * Removes all items; the combo box's own parts stay.
	 */
	@Override
	public void removeAll() {
		removeAllItems();
	}

}
