/*
 * Starts the program in a given home and acts on its windows as a user would. Every change to
 * Swing state goes through edt, which waits on the event thread and rethrows the runnable's own
 * exception. Widgets are found by a depth-first search for class and button or label text, editors
 * by the label just before them. Clicks that open modal dialogs use clickLater followed by
 * dialog(), which waits for the dialog to show. start must come first, since every other helper
 * reads the frames from IxleNoMain.
 */
package ixleno;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Starts the program through IxleNoMain in a home folder of its own and works its windows as a
 * user would, on the event thread.
 */
class Gui {

	static void start(Path home) throws Exception {
		// Set before main, so the settings file and file choosers use this home.
		System.setProperty("user.home", home.toString());
		IxleNoMain.main(new String[0]);
		// The View frame places itself in an event of its own.
		idle();
		idle();
	}

	static void edt(Runnable runnable) throws Exception {
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (InvocationTargetException e) {
			// Unwraps the failure, so the test sees the exception thrown inside the runnable.
			throw (Exception) e.getCause();
		}
	}

	/**
	 * Waiting for an empty event returns once every event queued before it has run.
	 */
	static void idle() throws Exception {
		edt(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * Depth-first, in component order; the first match wins, null text matches any text, and null
	 * is returned when nothing matches.
	 */
	static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && (text == null || text.equals(text(component))))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Only buttons and labels have text here, so other components never match a given text.
	 */
	private static String text(Component component) {
		if (component instanceof AbstractButton)
			return ((AbstractButton) component).getText();
		if (component instanceof JLabel)
			return ((JLabel) component).getText();
		return null;
	}

	static void click(Container container, String text) throws Exception {
		final AbstractButton button = find(container, AbstractButton.class, text);
		edt(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		// A click that closes a modal dialog lets the code that opened it go on after this event.
		idle();
	}

	static void click(String text) throws Exception {
		click(IxleNoMain.ixleNoSetJFrame, text);
	}

	/**
	 * Clicks without waiting, for a button that opens a modal dialog.
	 */
	static void clickLater(String text) {
		final AbstractButton button = find(IxleNoMain.ixleNoSetJFrame, AbstractButton.class, text);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	static JDialog dialog() throws Exception {
		// Polls up to 200 × 50 ms = 10 s and returns the first showing JDialog in
		// Window.getWindows order.
		for (int i = 0; i < 200; ++i) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					return (JDialog) window;
			Thread.sleep(50);
		}
		throw new AssertionError("No dialog opened");
	}

	static void create(int count) throws Exception {
		for (int i = 0; i < count; ++i)
			click("Create component");
	}

	@SuppressWarnings("unchecked")
	static JList<String> list() {
		// The first JList in the Set frame is the entry list.
		return find(IxleNoMain.ixleNoSetJFrame, JList.class, null);
	}

	static void select(final int index) throws Exception {
		edt(new Runnable() {
			public void run() {
				list().setSelectedIndex(index);
			}
		});
	}

	/**
	 * The editor beside the label of that text in the Set window.
	 */
	static Component editor(String label) {
		// The editor is the component right after the label in its parent's order.
		Component jLabel = find(IxleNoMain.ixleNoSetJFrame, JLabel.class, label);
		Container panel = jLabel.getParent();
		for (int i = 0; i < panel.getComponentCount(); ++i)
			if (panel.getComponent(i) == jLabel)
				return panel.getComponent(i + 1);
		return null;
	}

	/**
	 * Takes the combo index, not its value, so callers pass positions.
	 */
	static void choose(String label, final int index) throws Exception {
		final JComboBox<?> comboBox = (JComboBox<?>) editor(label);
		edt(new Runnable() {
			public void run() {
				comboBox.setSelectedIndex(index);
			}
		});
	}

	static Component view(int index) {
		return IxleNoMain.ixleNoViewJFrame.getContentPane().getComponent(index);
	}

	static GridBagConstraints viewConstraints(int index) {
		// GridBagLayout.getConstraints returns a copy of the view component's constraints.
		return ((GridBagLayout) IxleNoMain.ixleNoViewJFrame.getContentPane().getLayout()).getConstraints(view(index));
	}

	static String[] rows() {
		String[] rows = new String[list().getModel().getSize()];
		for (int i = 0; i < rows.length; ++i)
			rows[i] = list().getModel().getElementAt(i);
		return rows;
	}

	static void newList() throws Exception {
		// Empties the data, refreshes the Set window and clears the selection in one event, so
		// each test starts with no entries and disabled editors.
		edt(new Runnable() {
			public void run() {
				IxleNoMain.compontDataList.newFile();
				IxleNoMain.ixleNoSetJFrame.update();
				list().clearSelection();
			}
		});
	}

}
