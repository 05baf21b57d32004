/*
 * Checks what closing the program leaves on disk, by running the close in a child JVM and then
 * starting the program again in this one. main builds a known state through Gui, optionally saves
 * it as layout.xml, changes Grid x after the save, ticks the checkbox, sets both frames' bounds
 * and sends WINDOW_CLOSING to one frame. close starts that main with a user.home of the test's
 * choosing and returns the exit code. Reaching the final System.exit(1) gives exit code 1, which
 * the tests count as a failure.
 */
package ixleno;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Closing ends the JVM, so the program is closed in a JVM of its own that runs main below.
 */
class CloseTest {

	/**
	 * Fixed bounds that are set just before closing, so the restart can check that the closing
	 * wrote them to the settings.
	 */
	private static final Rectangle SET_BOUNDS = new Rectangle(20, 30, 700, 450);
	private static final Rectangle VIEW_BOUNDS = new Rectangle(740, 50, 420, 260);

	/**
	 * Shared by the class; the save test writes here in the child JVM and reads it back with
	 * Gui.start in this JVM.
	 */
	@TempDir
	static Path home;

	/**
	 * Creates two entries, saves them as layout.xml and changes one when args[0] is "save", checks
	 * "Reuse GridBagConstraints", moves both windows, then closes the window args[1] names.
	 */
	public static void main(String[] args) throws Exception {
		Gui.start(Paths.get(System.getProperty("user.home")));
		Gui.create(2);
		Gui.select(1);
		// Type index 3 gives the second entry a JButton, and the restart checks for that class.
		Gui.choose("Type", 3);
		if (args[0].equals("save")) {
			Gui.clickLater("Save as...");
			final JFileChooser chooser = Gui.find(Gui.dialog(), JFileChooser.class, null);
			Gui.edt(new Runnable() {
				public void run() {
					chooser.setSelectedFile(new File(System.getProperty("user.home"), "layout.xml"));
					chooser.approveSelection();
				}
			});
			Gui.idle();
		}
		// Grid x index 3 stands for 2. The change comes after any save, so a saved file lags
		// behind the data until the close writes it.
		Gui.choose("Grid x", 3);
		Gui.click("Reuse GridBagConstraints");
		// Picks the frame before entering the event thread; both frames get their bounds first, so
		// either close path saves the same bounds.
		final JFrame frame = args[1].equals("Set") ? IxleNoMain.ixleNoSetJFrame : IxleNoMain.ixleNoViewJFrame;
		Gui.edt(new Runnable() {
			public void run() {
				IxleNoMain.ixleNoSetJFrame.setBounds(SET_BOUNDS);
				IxleNoMain.ixleNoViewJFrame.setBounds(VIEW_BOUNDS);
				// dispatchEvent runs the close handling at once, inside this event.
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		});
		System.exit(1);
	}

	private int close(Path home, String save, String window) throws Exception {
		// Runs the same java and class path as the test, with user.home redirected so the settings
		// file and layout.xml land in the temp folder; inheritIO shows the child's output in the
		// test log.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-Duser.home=" + home,
				"-cp", System.getProperty("java.class.path"), CloseTest.class.getName(), save, window).inheritIO().start();
		// waitFor gives false if the child has not ended within 60 seconds.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		return process.exitValue();
	}

	@Test
	void closingWithoutAFileWritesOnlyTheSettings(@TempDir Path otherHome) throws Exception {
		assertEquals(0, close(otherHome, "nosave", "View"));
		// Without a saved file, the only XML in the home must be the settings file, named from the
		// application name.
		assertArrayEquals(new String[] { ".Grid Bag Layout Tester.xml" }, otherHome.toFile().list(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(".xml");
			}
		}));
	}

	@Test
	void closingSavesAllAndTheNextStartBringsItBack() throws Exception {
		// Closing the Set window must also write the changes made after the save.
		assertEquals(0, close(home, "save", "Set"));
		Gui.start(home);
		assertArrayEquals(new String[] { "New", "New" }, Gui.rows());
		// The first entry keeps the default type, a label.
		assertSame(JLabel.class, Gui.view(0).getClass());
		assertSame(JButton.class, Gui.view(1).getClass());
		// Grid x was changed after the file was saved.
		assertEquals(2, Gui.viewConstraints(1).gridx);
		assertTrue(Gui.find(IxleNoMain.ixleNoSetJFrame, JCheckBox.class, "Reuse GridBagConstraints").isSelected());
		assertEquals(SET_BOUNDS, IxleNoMain.ixleNoSetJFrame.getBounds());
		assertEquals(VIEW_BOUNDS, IxleNoMain.ixleNoViewJFrame.getBounds());
	}

}
