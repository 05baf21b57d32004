// Replaces GUIUtil of the missing arcommon library.
package arcommon.ui.other;

import arcommon.ApplicationUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GUIUtil {

	public enum YesNoDialogAnswer {
		YES, NO, CANCEL
	}

	/**
	 * Gives the panel a flow layout that wraps its components onto more rows when the container it
	 * lies in is too narrow for one, and asks for the height of all those rows.
	 */
	public static void makePanelChangeSizeOnTooManyComponents(JPanel panel) {
		panel.setLayout(new FlowLayout() {
			private static final long serialVersionUID = 1L;

			@Override
			public Dimension preferredLayoutSize(Container target) {
				int maxWidth = Integer.MAX_VALUE;
				Container parent = target.getParent();
				if (parent != null && parent.getWidth() > 0) {
					maxWidth = parent.getWidth() - parent.getInsets().left - parent.getInsets().right;
				}
				Insets insets = target.getInsets();
				maxWidth -= insets.left + insets.right + getHgap() * 2;
				int width = 0;
				int height = 0;
				int rowWidth = 0;
				int rowHeight = 0;
				for (Component component : target.getComponents()) {
					if (!component.isVisible())
						continue;
					Dimension d = component.getPreferredSize();
					// The same rule as FlowLayout.layoutContainer for starting a new row
					if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth) {
						width = Math.max(width, rowWidth);
						height += rowHeight + getVgap();
						rowWidth = 0;
						rowHeight = 0;
					}
					rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
					rowHeight = Math.max(rowHeight, d.height);
				}
				width = Math.max(width, rowWidth);
				height += rowHeight;
				return new Dimension(width + insets.left + insets.right + getHgap() * 2, height + insets.top + insets.bottom + getVgap() * 2);
			}
		});
	}

	/**
	 * The close box counts as CANCEL.
	 */
	public static YesNoDialogAnswer showYesNoCancelDialog(String question) {
		switch (JOptionPane.showConfirmDialog(null, question, ApplicationUtil.applicationName, JOptionPane.YES_NO_CANCEL_OPTION)) {
		case JOptionPane.YES_OPTION:
			return YesNoDialogAnswer.YES;
		case JOptionPane.NO_OPTION:
			return YesNoDialogAnswer.NO;
		default:
			return YesNoDialogAnswer.CANCEL;
		}
	}

	/**
	 * A name ending in a pattern such as "*.xml" opens the chooser in the pattern's folder, filtered
	 * by it; any other name is preselected. Returns the chosen path, or null when cancelled.
	 */
	public static String selectAFile(String fileName, boolean load, String title, String approveButtonText) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogType(load ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
		fileChooser.setDialogTitle(title);
		fileChooser.setApproveButtonText(approveButtonText);
		File file = new File(fileName);
		if (file.getName().startsWith("*.")) {
			fileChooser.setCurrentDirectory(file.getParentFile());
			fileChooser.setFileFilter(new FileNameExtensionFilter(file.getName(), file.getName().substring(2)));
		} else {
			fileChooser.setSelectedFile(file);
		}
		if (fileChooser.showDialog(null, null) != JFileChooser.APPROVE_OPTION)
			return null;
		return fileChooser.getSelectedFile().getPath();
	}

	public static void showInformation(String message) {
		JOptionPane.showMessageDialog(null, message, ApplicationUtil.applicationName, JOptionPane.INFORMATION_MESSAGE);
	}

}
