// Replaces ClipboardUtil of the missing arcommon library.
package arcommon;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

public class ClipboardUtil {

	public static void writeTextToClipboard(String text) {
		StringSelection stringSelection = new StringSelection(text);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, stringSelection);
	}

}
