/*
 * Drives the Set and View windows in this JVM through Gui and checks that each edit in the Set
 * window shows at once in the list and the View window. The program starts once per class in a
 * temp home, and each test begins from an emptied list with no selection, so the tests do not
 * depend on their order. State is read from the widgets, from IxleNoMain.compontDataList and from
 * the View's content pane.
 */
package ixleno;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.HashSet;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import arcommon.ui.component.MyJComboBox;

class EditTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void start() throws Exception {
		Gui.start(home);
	}

	@BeforeEach
	void newList() throws Exception {
		Gui.newList();
	}

	@Test
	void firstStartPlacesBothWindowsAndTheBottomBarWraps() throws Exception {
		IxleNoSetJFrame set = IxleNoMain.ixleNoSetJFrame;
		IxleNoViewJFrame view = IxleNoMain.ixleNoViewJFrame;
		assertEquals("Grid Bag Layout Tester - Set", set.getTitle());
		assertEquals("Grid Bag Layout Tester - View", view.getTitle());
		assertTrue(set.isShowing() && view.isShowing());
		// On first start the Set frame has its preferred size.
		assertEquals(set.getPreferredSize(), set.getSize());
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// The centre must be within 1 pixel of the centre of the usable screen area.
		assertEquals(screen.getCenterX(), set.getBounds().getCenterX(), 1);
		assertEquals(screen.getCenterY(), set.getBounds().getCenterY(), 1);
		assertTrue(view.getWidth() >= 400 && view.getHeight() >= 200);
		// The View frame sits 10 pixels right of the Set frame and shares its vertical centre.
		assertEquals(set.getX() + set.getWidth() + 10, view.getX());
		assertEquals(set.getBounds().getCenterY(), view.getBounds().getCenterY(), 1);
		assertEquals(1, buttonRows(set));

		Gui.edt(new Runnable() {
			public void run() {
				IxleNoSetJFrame set = IxleNoMain.ixleNoSetJFrame;
				// Halving the width must force the bar to wrap; validate lays out again, so
				// buttonRows reads current bounds.
				set.setSize(set.getWidth() / 2, set.getHeight());
				set.validate();
			}
		});
		assertTrue(buttonRows(set) > 1);
	}

	/**
	 * Counts the rows of the bottom bar, each of whose buttons must lie wholly inside the window.
	 */
	private int buttonRows(IxleNoSetJFrame set) {
		// The bar is the parent of the Delete button.
		Container bar = Gui.find(set, JButton.class, "Delete").getParent();
		Rectangle inside = new Rectangle(set.getContentPane().getSize());
		HashSet<Integer> rows = new HashSet<Integer>();
		for (Component button : bar.getComponents()) {
			// Converts each button's bounds into content-pane coordinates, so they can be compared
			// with the content pane's own rectangle at origin 0,0.
			Rectangle bounds = SwingUtilities.convertRectangle(bar, button.getBounds(), set.getContentPane());
			assertTrue(inside.contains(bounds), ((AbstractButton) button).getText());
			// Rows are counted by distinct centre y; for example, buttons centred at y 400, 400
			// and 432 make 2 rows.
			rows.add((int) bounds.getCenterY());
		}
		return rows.size();
	}

	@Test
	void createComponentAddsNewToTheListAndTheView() throws Exception {
		Gui.create(1);
		assertArrayEquals(new String[] { "New" }, Gui.rows());
		// A new entry shows in the view as a label that carries its name.
		assertEquals("New", ((JLabel) Gui.view(0)).getText());
	}

	@Test
	void selectingEnablesAndFillsTheEditors() throws Exception {
		Gui.create(2);
		Gui.select(1);
		// Only entry 1 gets Grid x index 3, shown as "2". Selecting entry 0 must then show
		// RELATIVE, so the editors reload for each selection.
		Gui.choose("Grid x", 3);
		Gui.select(0);
		assertTrue(Gui.editor("Name").isEnabled());
		assertEquals("RELATIVE", ((JComboBox<?>) Gui.editor("Grid x")).getSelectedItem());
		Gui.select(1);
		assertEquals("2", ((JComboBox<?>) Gui.editor("Grid x")).getSelectedItem());
		Gui.edt(new Runnable() {
			public void run() {
				Gui.list().clearSelection();
			}
		});
		// With no selection the editors are disabled; the first and the last editor are checked.
		assertFalse(Gui.editor("Name").isEnabled());
		assertFalse(Gui.editor("i padding y").isEnabled());
	}

	@Test
	void typingANameRenamesTheEntryAsItIsTyped() throws Exception {
		Gui.create(1);
		Gui.select(0);
		final JTextField name = (JTextField) Gui.editor("Name");
		Gui.edt(new Runnable() {
			public void run() {
				// Emptied on the event thread, so the typed keys alone make up the name.
				name.setText("");
			}
		});
		Point point = name.getLocationOnScreen();
		// Real mouse and key events, so the rename goes through focus and key handling as a user's
		// typing would.
		Robot robot = new Robot();
		robot.mouseMove(point.x + 5, point.y + name.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		String typed = "";
		for (char c : "xyz".toCharArray()) {
			robot.keyPress(KeyEvent.getExtendedKeyCodeForChar(c));
			robot.keyRelease(KeyEvent.getExtendedKeyCodeForChar(c));
			typed += c;
			// Waits up to 100 × 20 ms = 2 s for the row to show the typed text; then idle flushes
			// what is still queued.
			for (int i = 0; i < 100 && !Gui.rows()[0].equals(typed); ++i)
				Thread.sleep(20);
			Gui.idle();
			// The list update must not take focus from the name field.
			assertSame(name, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
			assertArrayEquals(new String[] { typed }, Gui.rows());
			assertEquals(typed, ((JLabel) Gui.view(0)).getText());
		}
	}

	@Test
	void eachTypeReplacesTheComponentInTheView() throws Exception {
		Gui.create(1);
		Gui.select(0);
		Class<?>[] types = { JLabel.class, JTextField.class, MyJComboBox.class, JButton.class, JCheckBox.class, JList.class, JTextArea.class };
		// Goes from index 6 down to 0, so each choice differs from the one before; the first step
		// changes from the default 0 to 6, and the last from 1 to 0.
		for (int i = types.length - 1; i >= 0; --i) {
			Gui.choose("Type", i);
			assertSame(types[i], Gui.view(0).getClass());
		}
		Gui.choose("Type", 2);
		MyJComboBox comboBox = (MyJComboBox) Gui.view(0);
		// The combo box holds one item, the entry's name.
		assertEquals(1, comboBox.getItemCount());
		assertEquals("New", comboBox.getItemAt(0));
		Gui.choose("Type", 5);
		JList<?> jList = (JList<?>) Gui.view(0);
		// The list and the text area show five rows built from the name, "New 0" to "New 4"; each
		// text-area line ends with a newline.
		assertEquals(5, jList.getModel().getSize());
		assertEquals("New 4", jList.getModel().getElementAt(4));
		Gui.choose("Type", 6);
		assertEquals("New 0\nNew 1\nNew 2\nNew 3\nNew 4\n", ((JTextArea) Gui.view(0)).getText());
	}

	@Test
	void eachConstraintChangesTheViewAtOnce() throws Exception {
		Gui.create(1);
		Gui.select(0);
		// Combo indexes map to values: for Grid x index 0 is RELATIVE, for Grid y index 4 is 3,
		// Grid width index 0 is REMAINDER, Grid height index 1 is RELATIVE.
		Gui.choose("Grid x", 0);
		Gui.choose("Grid y", 4);
		Gui.choose("Grid width", 0);
		Gui.choose("Grid height", 1);
		// Weights go in steps of 0.1, so index 5 is 0.5 and index 10 is 1.0; Anchor index 7 is
		// WEST, Fill index 3 is BOTH, and the padding indexes equal their values.
		Gui.choose("Weight x", 5);
		Gui.choose("Weight y", 10);
		Gui.choose("Anchor", 7);
		Gui.choose("Fill", 3);
		Gui.choose("i padding x", 9);
		Gui.choose("i padding y", 10);
		GridBagConstraints constraints = Gui.viewConstraints(0);
		assertEquals(GridBagConstraints.RELATIVE, constraints.gridx);
		assertEquals(3, constraints.gridy);
		assertEquals(GridBagConstraints.REMAINDER, constraints.gridwidth);
		assertEquals(GridBagConstraints.RELATIVE, constraints.gridheight);
		assertEquals(0.5, constraints.weightx);
		assertEquals(1.0, constraints.weighty);
		assertEquals(GridBagConstraints.WEST, constraints.anchor);
		assertEquals(GridBagConstraints.BOTH, constraints.fill);
		assertEquals(9, constraints.ipadx);
		assertEquals(10, constraints.ipady);
	}

	@Test
	void upAndDownMoveTheEntryAndTheSelectionFollows() throws Exception {
		Gui.create(3);
		for (int i = 0; i < 3; ++i)
			IxleNoMain.compontDataList.get(i).name = "C" + i;
		Gui.select(0);
		// Up at the top does nothing; the two Downs then move C0 from 0 to 2, giving C1, C2, C0.
		Gui.click("Up");
		Gui.click("Down");
		Gui.click("Down");
		assertArrayEquals(new String[] { "C1", "C2", "C0" }, Gui.rows());
		assertEquals(2, Gui.list().getSelectedIndex());
		assertEquals("C0", IxleNoMain.compontDataList.get(2).name);
		// The view's component order follows the data list.
		assertSame(IxleNoMain.compontDataList.get(2).component, Gui.view(2));
		// Down at the bottom does nothing; Up moves C0 back to index 1.
		Gui.click("Down");
		Gui.click("Up");
		assertArrayEquals(new String[] { "C1", "C0", "C2" }, Gui.rows());
		assertEquals(1, Gui.list().getSelectedIndex());
		assertSame(IxleNoMain.compontDataList.get(1).component, Gui.view(1));
	}

	@Test
	void deleteRemovesTheSelectedEntry() throws Exception {
		Gui.create(2);
		IxleNoMain.compontDataList.get(1).name = "Second";
		Gui.select(0);
		// Deleting entry 0 leaves "Second", and the view holds one component.
		Gui.click("Delete");
		assertArrayEquals(new String[] { "Second" }, Gui.rows());
		assertEquals(1, IxleNoMain.ixleNoViewJFrame.getContentPane().getComponentCount());
	}

}
