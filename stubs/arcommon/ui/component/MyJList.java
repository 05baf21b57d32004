// Replaces MyJList of the missing arcommon library.
package arcommon.ui.component;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.JList;

public class MyJList extends JList<String> {

	private static final long serialVersionUID = 1L;

	private Rows rows = new Rows();

	public MyJList() {
		setModel(rows);
	}

	public void add(String row) {
		rows.list.add(row);
		rows.changed();
	}

	/**
	 * Removes all rows but keeps the selected index: the model tells of a change, not of removed
	 * rows, so the selection is left alone.
	 */
	@Override
	public void removeAll() {
		rows.list.clear();
		rows.changed();
	}

	private static class Rows extends AbstractListModel<String> {

		private static final long serialVersionUID = 1L;

		private ArrayList<String> list = new ArrayList<String>();

		public int getSize() {
			return list.size();
		}

		public String getElementAt(int index) {
			return list.get(index);
		}

		private void changed() {
			fireContentsChanged(this, 0, list.size());
		}

	}

}
