/*
 * Checks the file commands of the Set window: Save as..., Load..., New file... and the list's own
 * saveAs, load, saveIfChanged and loadIfExists. The program starts once per class in a temp home;
 * before each test, twoEntries rebuilds two entries, the second a JList with gridx 2 and anchor
 * WEST. chooser opens a file dialog with clickLater, because the dialog is modal, and answer
 * approves or cancels it, then idles so the code after the dialog has run. The remembered file
 * name is read back through IxleNoSettings.load().
 */
package ixleno;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void start() throws Exception {
		Gui.start(home);
	}

	@BeforeEach
	void twoEntries() throws Exception {
		Gui.newList();
		Gui.create(2);
		Gui.select(1);
		// Type index 5 is JList, Grid x index 3 is 2 and Anchor index 7 is WEST.
		Gui.choose("Type", 5);
		Gui.choose("Grid x", 3);
		Gui.choose("Anchor", 7);
	}

	private JFileChooser chooser(String button) throws Exception {
		Gui.clickLater(button);
		return Gui.find(Gui.dialog(), JFileChooser.class, null);
	}

	private void answer(final JFileChooser chooser, final File file) throws Exception {
		Gui.edt(new Runnable() {
			public void run() {
				if (file == null) {
					chooser.cancelSelection();
				} else {
					chooser.setSelectedFile(file);
					chooser.approveSelection();
				}
			}
		});
		// Lets the code that opened the modal chooser finish before the test asserts.
		Gui.idle();
	}

	@Test
	void saveAsWritesTheListAndRemembersTheName() throws Exception {
		File file = home.resolve("layout.xml").toFile();
		IxleNoMain.compontDataList.get(0).name = "First";
		JFileChooser chooser = chooser("Save as...");
		assertEquals(home.toFile(), chooser.getCurrentDirectory());
		// The chooser's filter accepts only .xml names.
		assertEquals("*.xml", chooser.getFileFilter().getDescription());
		assertFalse(chooser.getFileFilter().accept(home.resolve("layout.txt").toFile()));
		answer(chooser, file);
		assertEquals(file.getPath(), IxleNoSettings.load().fileName);
		String xml = Files.readString(file.toPath());
		assertTrue(xml.contains("<string>First</string>"));
		// 5 is the JList type, 2 is gridx, and 17 is the value of GridBagConstraints.WEST.
		assertTrue(xml.contains("<int>5</int>") && xml.contains("<int>2</int>") && xml.contains("<int>17</int>"));

		Gui.choose("Grid y", 5);
		chooser = chooser("Save as...");
		// A second Save as starts on the remembered file. Cancelling leaves the file's bytes as
		// they were, although Grid y has changed since.
		assertEquals(file, chooser.getSelectedFile());
		answer(chooser, null);
		assertEquals(xml, Files.readString(file.toPath()));
	}

	@Test
	void loadBringsBackTheEntriesAsTheyWere() throws Exception {
		File file = home.resolve("load.xml").toFile();
		IxleNoMain.compontDataList.saveAs(file.getPath());
		Gui.newList();
		Gui.create(1);
		// Cancelling the load keeps the single entry made after the list was emptied.
		answer(chooser("Load..."), null);
		assertEquals(1, IxleNoMain.compontDataList.componentDataSize());

		answer(chooser("Load..."), file);
		assertArrayEquals(new String[] { "New", "New" }, Gui.rows());
		assertSame(JLabel.class, Gui.view(0).getClass());
		assertSame(JList.class, Gui.view(1).getClass());
		assertEquals(2, Gui.viewConstraints(1).gridx);
		assertEquals(GridBagConstraints.WEST, Gui.viewConstraints(1).anchor);
		assertEquals(file.getPath(), IxleNoSettings.load().fileName);
	}

	@Test
	void newFileEmptiesTheListOnlyOnYes() throws Exception {
		// Also makes new.xml the remembered file, which the test checks after the refused
		// attempts.
		IxleNoMain.compontDataList.saveAs(home.resolve("new.xml").toString());
		Gui.clickLater("New file...");
		// No, Cancel and closing the dialog must all keep both entries and the remembered name.
		Gui.click(Gui.dialog(), "No");
		Gui.clickLater("New file...");
		Gui.click(Gui.dialog(), "Cancel");
		Gui.clickLater("New file...");
		final JDialog dialog = Gui.dialog();
		Gui.edt(new Runnable() {
			public void run() {
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			}
		});
		Gui.idle();
		assertEquals(2, IxleNoMain.compontDataList.componentDataSize());
		assertEquals(home.resolve("new.xml").toString(), IxleNoSettings.load().fileName);

		Gui.clickLater("New file...");
		Gui.click(Gui.dialog(), "Yes");
		// Only Yes empties the list and the view and forgets the file name.
		assertEquals(0, Gui.rows().length);
		assertEquals(0, IxleNoMain.ixleNoViewJFrame.getContentPane().getComponentCount());
		assertNull(IxleNoSettings.load().fileName);
	}

	@Test
	void saveAsThenLoadKeepsEveryField() throws Exception {
		ComponentData componentData = IxleNoMain.compontDataList.get(1);
		componentData.name = "Named";
		GridBagConstraints constraints = new GridBagConstraints(3, 4, 5, 6, 0.1, 0.9, GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(1, 2, 3, 4), 7, 8);
		componentData.gridBagConstraints = constraints;
		String fileName = home.resolve("round.xml").toString();
		IxleNoMain.compontDataList.saveAs(fileName);
		CompontDataList loaded = new CompontDataList();
		loaded.load(fileName);
		assertEquals(2, loaded.componentDataSize());
		assertEquals("Named", loaded.get(1).name);
		assertEquals(5, loaded.get(1).componentType);
		GridBagConstraints back = loaded.get(1).gridBagConstraints;
		// Ints and weights go into one double array, so a single assertion covers every field;
		// insets are compared separately.
		assertArrayEquals(new double[] { 3, 4, 5, 6, 0.1, 0.9, GridBagConstraints.SOUTH, GridBagConstraints.BOTH, 7, 8 },
				new double[] { back.gridx, back.gridy, back.gridwidth, back.gridheight, back.weightx, back.weighty, back.anchor, back.fill, back.ipadx, back.ipady });
		assertEquals(constraints.insets, back.insets);
	}

	@Test
	void saveIfChangedWritesOnlyAfterAChange() throws Exception {
		File file = home.resolve("changed.xml").toFile();
		IxleNoMain.compontDataList.saveAs(file.getPath());
		// Sets the modification time to 1000 ms after the epoch as a marker: an unchanged list
		// must not touch it.
		assertTrue(file.setLastModified(1000));
		IxleNoMain.compontDataList.saveIfChanged();
		assertEquals(1000, file.lastModified());
		// Fill index 2 is VERTICAL; the change must make the next saveIfChanged write the file.
		Gui.choose("Fill", 2);
		IxleNoMain.compontDataList.saveIfChanged();
		assertTrue(file.lastModified() > 1000);
		CompontDataList loaded = new CompontDataList();
		loaded.load(file.getPath());
		assertEquals(GridBagConstraints.VERTICAL, loaded.get(1).gridBagConstraints.fill);
	}

	@Test
	void loadIfExistsWithAMissingFileKeepsTheListEmpty() throws Exception {
		// Points the remembered name at a file that does not exist; loadIfExists must leave the
		// list empty.
		IxleNoSettings.load().fileName = home.resolve("missing.xml").toString();
		CompontDataList list = new CompontDataList();
		list.loadIfExists();
		assertEquals(0, list.componentDataSize());
	}

}
