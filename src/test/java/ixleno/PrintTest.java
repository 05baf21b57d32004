/*
 * Checks the Java code that "Print and copy code" writes to standard output and to the clipboard,
 * with the Reuse GridBagConstraints box ticked and unticked. Two labels are set up once for the
 * class; printWithReuse sets the box, captures System.out while the button opens its message
 * dialog, and compares both outputs. FIRST is the part both modes share: the first label, with its
 * name escaped, and the start of the second.
 */
package ixleno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrintTest {

	/**
	 * Only gridx and anchor differ from the defaults for the first label; the second label's
	 * variable is numbered, jlabel1, so the two names do not clash.
	 */
	private static final String FIRST = "JLabel jlabel = new JLabel(\"\\\"A\\\\\");\n"
			+ "GridBagConstraints gridBagConstraints = new GridBagConstraints();\n"
			+ "gridBagConstraints.gridx = 1;\n"
			+ "gridBagConstraints.anchor = GridBagConstraints.WEST;\n"
			+ "componentToAddedToOrThis.add(jlabel, gridBagConstraints);\n\n"
			+ "JLabel jlabel1 = new JLabel(\"B\");\n";

	@TempDir
	static Path home;

	/**
	 * Two labels at the same grid x, differing in grid y, weight x and anchor; the first one's name
	 * holds a quote and a backslash.
	 */
	@BeforeAll
	static void start() throws Exception {
		Gui.start(home);
		Gui.create(2);
		IxleNoMain.compontDataList.get(0).name = "\"A\\";
		IxleNoMain.compontDataList.get(1).name = "B";
		Gui.select(0);
		// Grid x index 2 is 1, Grid y index 3 is 2, Weight x index 5 is 0.5 and Anchor index 7 is
		// WEST.
		Gui.choose("Grid x", 2);
		Gui.choose("Anchor", 7);
		Gui.select(1);
		Gui.choose("Grid x", 2);
		Gui.choose("Grid y", 3);
		Gui.choose("Weight x", 5);
	}

	private void printWithReuse(boolean reuse, String expected) throws Exception {
		// Clicks only when the box differs from the wanted state, so each test works whatever ran
		// before it.
		if (Gui.find(IxleNoMain.ixleNoSetJFrame, JCheckBox.class, "Reuse GridBagConstraints").isSelected() != reuse)
			Gui.click("Reuse GridBagConstraints");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// An autoflushing stream catches the printed code; the test relies on the code being
		// printed before the dialog opens, after which System.out is restored.
		System.setOut(new PrintStream(printed, true));
		Gui.clickLater("Print and copy code");
		JDialog dialog = Gui.dialog();
		System.setOut(out);
		assertEquals("Code was printed to the console and copied to the clipboard", Gui.find(dialog, JOptionPane.class, null).getMessage());
		Gui.click(dialog, "OK");
		// The console gets a "Code:" header and a trailing line separator; the clipboard gets the
		// code alone.
		assertEquals("Code:\n" + expected + System.lineSeparator(), printed.toString());
		assertEquals(expected, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void reusedConstraintsGetOnlyTheFieldsThatChange() throws Exception {
		// Reusing the object prints only what differs from the first label: gridy, weightx and the
		// anchor back to CENTER; gridx is the same, so it is omitted.
		printWithReuse(true, FIRST
				+ "gridBagConstraints.gridy = 2;\n"
				+ "gridBagConstraints.weightx = 0.5;\n"
				+ "gridBagConstraints.anchor = GridBagConstraints.CENTER;\n"
				+ "componentToAddedToOrThis.add(jlabel1, gridBagConstraints);\n\n");
	}

	@Test
	void newConstraintsGetEveryFieldThatDiffersFromTheDefault() throws Exception {
		// A fresh object prints the fields that differ from the defaults; CENTER is the default
		// anchor, so it is omitted.
		printWithReuse(false, FIRST
				+ "gridBagConstraints = new GridBagConstraints();\n"
				+ "gridBagConstraints.gridx = 1;\n"
				+ "gridBagConstraints.gridy = 2;\n"
				+ "gridBagConstraints.weightx = 0.5;\n"
				+ "componentToAddedToOrThis.add(jlabel1, gridBagConstraints);\n\n");
	}

}
