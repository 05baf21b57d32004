/*
 * Lets the user edit a shared list of components and their GridBagConstraints values, held in the
 * static IxleNoMain.compontDataList and shown by the separate IxleNoMain.ixleNoViewJFrame. Picking
 * a row in the left list calls updateFromSelected, which enables the editors and moves each combo
 * box to the index whose entry in a parallel static array equals the stored value. Each combo
 * listener does the reverse lookup, writes the value into the selected entry and asks the view
 * window to update. Combo item order, the arrays and the type codes 0 to 6 in the switch
 * statements must stay in step, because values pass between them only by index. The bottom buttons
 * replace, reorder, add or remove entries and then call update, which rebuilds the list before
 * refilling the editors and refreshing the view.
 */
package ixleno;

import arcommon.ApplicationUtil;
import arcommon.ClipboardUtil;
import arcommon.StringUtil;
import arcommon.ui.component.MyJComboBox;
import arcommon.ui.component.MyJList;
import arcommon.ui.component.MyJTextField;
import arcommon.ui.other.GUIUtil;
import arcommon.ui.window.AbstractSettingsJFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Settings window for the GridBagLayout tester. It edits the entries of
 * IxleNoMain.compontDataList one at a time, refreshes the view window after each
 * change, and can print Java code for the whole list.
 */
public class IxleNoSetJFrame extends AbstractSettingsJFrame {
	/**
	 * Index i holds the value for item i of both grid x and grid y combos. RELATIVE sits at index
	 * 0, so choosing item "3" gives index 4 and gridxyArray[4] = 3.
	 */
	private static int[] gridxyArray = new int[] { GridBagConstraints.RELATIVE, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	/**
	 * Shared by the grid width and grid height combos, whose items start with REMAINDER and
	 * RELATIVE. Item "2" is therefore index 4, and gridWidthHeightArray[4] = 2.
	 */
	private static int[] gridWidthHeightArray = new int[] { GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	/**
	 * Also the source of the weight combo items, built from it with Double.toString, so item i and
	 * value i line up by construction: index 5 is "0.5" and 0.5.
	 */
	private static double[] weightxyArray = new double[] { 0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0 };
	// Same order as the items of the anchor combo box
	private static int[] anchorArray = new int[] {
			GridBagConstraints.CENTER, GridBagConstraints.NORTH, GridBagConstraints.NORTHEAST, GridBagConstraints.EAST,
			GridBagConstraints.SOUTHEAST, GridBagConstraints.SOUTH, GridBagConstraints.SOUTHWEST, GridBagConstraints.WEST,
			GridBagConstraints.NORTHWEST, GridBagConstraints.PAGE_START, GridBagConstraints.PAGE_END, GridBagConstraints.LINE_START,
			GridBagConstraints.LINE_END, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.FIRST_LINE_END,
			GridBagConstraints.LAST_LINE_START, GridBagConstraints.LAST_LINE_END, GridBagConstraints.BASELINE,
			GridBagConstraints.BASELINE_LEADING, GridBagConstraints.BASELINE_TRAILING, GridBagConstraints.ABOVE_BASELINE,
			GridBagConstraints.ABOVE_BASELINE_LEADING, GridBagConstraints.ABOVE_BASELINE_TRAILING, GridBagConstraints.BELOW_BASELINE,
			GridBagConstraints.BELOW_BASELINE_LEADING, GridBagConstraints.BELOW_BASELINE_TRAILING };
	/**
	 * Same order as the fill combo items NONE, HORIZONTAL, VERTICAL, BOTH.
	 */
	private static int[] fillArray = new int[] { GridBagConstraints.NONE, GridBagConstraints.HORIZONTAL, GridBagConstraints.VERTICAL, GridBagConstraints.BOTH };
	/**
	 * Index and value are equal here, so the ipad combos' selected index is the padding itself.
	 */
	private static int[] ipadxyArray = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/**
	 * Shows one name per entry; a row index is used directly as an index into compontDataList.
	 */
	private MyJList list;
	/**
	 * Holds the label and editor rows for the selected entry; it is disabled as a whole only
	 * through its editors in updateFromSelected.
	 */
	private JPanel componentPanel;
	private MyJTextField nameMyJTextField;
	private MyJComboBox componentTypeMyJComboBox;
	private MyJComboBox gridXMyJComboBox;
	private MyJComboBox gridYMyJComboBox;
	private MyJComboBox gridWidthMyJComboBox;
	private MyJComboBox gridHeightMyJComboBox;
	private MyJComboBox weightXMyJComboBox;
	private MyJComboBox weightYMyJComboBox;
	private MyJComboBox anchorMyJComboBox;
	private MyJComboBox fillMyJComboBox;
	private MyJComboBox iPaddingXMyJComboBox;
	private MyJComboBox iPaddingYMyJComboBox;
	private JCheckBox reuseGridBagConstraintsJCheckBox;

	/**
	 * Builds every row of the editing panel with one reused GridBagConstraints: the label goes at
	 * gridx 0 with no fill and weightx 0, the editor at gridx 1 with horizontal fill and weightx
	 * 1. Because the object is shared, each label must reset fill and weightx, or it would inherit
	 * the previous editor's settings. All listeners are attached after the items are added.
	 */
	public IxleNoSetJFrame() {
		super("Grid Bag Layout Tester - Set");

		getContentPane().setLayout(new BorderLayout());

		JPanel topPanel = new JPanel();
		getContentPane().add(topPanel, BorderLayout.CENTER);
		topPanel.setLayout(new BorderLayout());

		list = new MyJList();
		topPanel.add(list, BorderLayout.WEST);
		// Fixes the list's preferred width at 100 pixels in the WEST area, leaving the rest to the
		// editing panel.
		list.setPreferredSize(new Dimension(100, 20));
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				eventListValueChanged(e);
			}
		});

		componentPanel = new JPanel();
		topPanel.add(componentPanel, BorderLayout.CENTER);
		componentPanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		JLabel jLabel = new JLabel("Name");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridx = 0;
		// weighty is never reset afterwards, so every label and editor row added below is given
		// weight 1 vertically.
		gridBagConstraints.weighty = 1;
		componentPanel.add(jLabel, gridBagConstraints);
		nameMyJTextField = new MyJTextField();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(nameMyJTextField, gridBagConstraints);
		// keyReleased is used because by then the typed character is part of the field's text, so
		// each keystroke copies the full current name.
		nameMyJTextField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
				eventNameKeyReleased();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		JLabel jLabel1 = new JLabel("Type");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel1, gridBagConstraints);
		componentTypeMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(componentTypeMyJComboBox, gridBagConstraints);
		// Item order defines the componentType codes 0 to 6 used by updateComponentALot,
		// updateComponent and the code printer.
		componentTypeMyJComboBox.addItem("JLabel");
		componentTypeMyJComboBox.addItem("JTextField");
		componentTypeMyJComboBox.addItem("MyJComboBox");
		componentTypeMyJComboBox.addItem("JButton");
		componentTypeMyJComboBox.addItem("JCheckBox");
		componentTypeMyJComboBox.addItem("JList");
		componentTypeMyJComboBox.addItem("JTextArea");
		componentTypeMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventComponentTypeMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel2 = new JLabel("Grid x");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel2, gridBagConstraints);
		gridXMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(gridXMyJComboBox, gridBagConstraints);
		gridXMyJComboBox.addItem("RELATIVE");
		gridXMyJComboBox.addItem("0");
		gridXMyJComboBox.addItem("1");
		gridXMyJComboBox.addItem("2");
		gridXMyJComboBox.addItem("3");
		gridXMyJComboBox.addItem("4");
		gridXMyJComboBox.addItem("5");
		gridXMyJComboBox.addItem("6");
		gridXMyJComboBox.addItem("7");
		gridXMyJComboBox.addItem("8");
		gridXMyJComboBox.addItem("9");
		gridXMyJComboBox.addItem("10");
		gridXMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventGridXMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel3 = new JLabel("Grid y");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel3, gridBagConstraints);
		gridYMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(gridYMyJComboBox, gridBagConstraints);
		gridYMyJComboBox.addItem("RELATIVE");
		gridYMyJComboBox.addItem("0");
		gridYMyJComboBox.addItem("1");
		gridYMyJComboBox.addItem("2");
		gridYMyJComboBox.addItem("3");
		gridYMyJComboBox.addItem("4");
		gridYMyJComboBox.addItem("5");
		gridYMyJComboBox.addItem("6");
		gridYMyJComboBox.addItem("7");
		gridYMyJComboBox.addItem("8");
		gridYMyJComboBox.addItem("9");
		gridYMyJComboBox.addItem("10");
		gridYMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventGridYJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel4 = new JLabel("Grid width");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel4, gridBagConstraints);
		gridWidthMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(gridWidthMyJComboBox, gridBagConstraints);
		gridWidthMyJComboBox.addItem("REMAINDER");
		gridWidthMyJComboBox.addItem("RELATIVE");
		gridWidthMyJComboBox.addItem("0");
		gridWidthMyJComboBox.addItem("1");
		gridWidthMyJComboBox.addItem("2");
		gridWidthMyJComboBox.addItem("3");
		gridWidthMyJComboBox.addItem("4");
		gridWidthMyJComboBox.addItem("5");
		gridWidthMyJComboBox.addItem("6");
		gridWidthMyJComboBox.addItem("7");
		gridWidthMyJComboBox.addItem("8");
		gridWidthMyJComboBox.addItem("9");
		gridWidthMyJComboBox.addItem("10");
		gridWidthMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventGridWidthMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel5 = new JLabel("Grid height");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel5, gridBagConstraints);
		gridHeightMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(gridHeightMyJComboBox, gridBagConstraints);
		gridHeightMyJComboBox.addItem("REMAINDER");
		gridHeightMyJComboBox.addItem("RELATIVE");
		gridHeightMyJComboBox.addItem("0");
		gridHeightMyJComboBox.addItem("1");
		gridHeightMyJComboBox.addItem("2");
		gridHeightMyJComboBox.addItem("3");
		gridHeightMyJComboBox.addItem("4");
		gridHeightMyJComboBox.addItem("5");
		gridHeightMyJComboBox.addItem("6");
		gridHeightMyJComboBox.addItem("7");
		gridHeightMyJComboBox.addItem("8");
		gridHeightMyJComboBox.addItem("9");
		gridHeightMyJComboBox.addItem("10");
		gridHeightMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventGridHeightMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel6 = new JLabel("Weight x");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel6, gridBagConstraints);
		weightXMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(weightXMyJComboBox, gridBagConstraints);
		// Items are generated from weightxyArray, so no hand-written list can drift out of order
		// with it.
		for (int i = 0; i < weightxyArray.length; ++i) {
			weightXMyJComboBox.addItem(Double.valueOf(weightxyArray[i]).toString());
		}
		weightXMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventWeightXMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel7 = new JLabel("Weight y");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel7, gridBagConstraints);
		weightYMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(weightYMyJComboBox, gridBagConstraints);
		for (int i = 0; i < weightxyArray.length; ++i) {
			weightYMyJComboBox.addItem(Double.valueOf(weightxyArray[i]).toString());
		}
		weightYMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventWeightYJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel8 = new JLabel("Anchor");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel8, gridBagConstraints);
		anchorMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(anchorMyJComboBox, gridBagConstraints);
		// Each item text is also the constant name printed after "GridBagConstraints." by
		// printField.
		anchorMyJComboBox.addItem("CENTER");
		anchorMyJComboBox.addItem("NORTH");
		anchorMyJComboBox.addItem("NORTHEAST");
		anchorMyJComboBox.addItem("EAST");
		anchorMyJComboBox.addItem("SOUTHEAST");
		anchorMyJComboBox.addItem("SOUTH");
		anchorMyJComboBox.addItem("SOUTHWEST");
		anchorMyJComboBox.addItem("WEST");
		anchorMyJComboBox.addItem("NORTHWEST");
		anchorMyJComboBox.addItem("PAGE_START");
		anchorMyJComboBox.addItem("PAGE_END");
		anchorMyJComboBox.addItem("LINE_START");
		anchorMyJComboBox.addItem("LINE_END");
		anchorMyJComboBox.addItem("FIRST_LINE_START");
		anchorMyJComboBox.addItem("FIRST_LINE_END");
		anchorMyJComboBox.addItem("LAST_LINE_START");
		anchorMyJComboBox.addItem("LAST_LINE_END");
		anchorMyJComboBox.addItem("BASELINE");
		anchorMyJComboBox.addItem("BASELINE_LEADING");
		anchorMyJComboBox.addItem("BASELINE_TRAILING");
		anchorMyJComboBox.addItem("ABOVE_BASELINE");
		anchorMyJComboBox.addItem("ABOVE_BASELINE_LEADING");
		anchorMyJComboBox.addItem("ABOVE_BASELINE_TRAILING");
		anchorMyJComboBox.addItem("BELOW_BASELINE");
		anchorMyJComboBox.addItem("BELOW_BASELINE_LEADING");
		anchorMyJComboBox.addItem("BELOW_BASELINE_TRAILING");
		anchorMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventAnchorMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel9 = new JLabel("Fill");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel9, gridBagConstraints);
		fillMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(fillMyJComboBox, gridBagConstraints);
		fillMyJComboBox.addItem("NONE");
		fillMyJComboBox.addItem("HORIZONTAL");
		fillMyJComboBox.addItem("VERTICAL");
		fillMyJComboBox.addItem("BOTH");
		fillMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventFillMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel10 = new JLabel("i padding x");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel10, gridBagConstraints);
		iPaddingXMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(iPaddingXMyJComboBox, gridBagConstraints);
		iPaddingXMyJComboBox.addItem("0");
		iPaddingXMyJComboBox.addItem("1");
		iPaddingXMyJComboBox.addItem("2");
		iPaddingXMyJComboBox.addItem("3");
		iPaddingXMyJComboBox.addItem("4");
		iPaddingXMyJComboBox.addItem("5");
		iPaddingXMyJComboBox.addItem("6");
		iPaddingXMyJComboBox.addItem("7");
		iPaddingXMyJComboBox.addItem("8");
		iPaddingXMyJComboBox.addItem("9");
		iPaddingXMyJComboBox.addItem("10");
		iPaddingXMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventIPaddingXMyJComboBoxItemStateChanged(e);
			}
		});
		JLabel jLabel11 = new JLabel("i padding y");
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 0;
		componentPanel.add(jLabel11, gridBagConstraints);
		iPaddingYMyJComboBox = new MyJComboBox();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		componentPanel.add(iPaddingYMyJComboBox, gridBagConstraints);
		iPaddingYMyJComboBox.addItem("0");
		iPaddingYMyJComboBox.addItem("1");
		iPaddingYMyJComboBox.addItem("2");
		iPaddingYMyJComboBox.addItem("3");
		iPaddingYMyJComboBox.addItem("4");
		iPaddingYMyJComboBox.addItem("5");
		iPaddingYMyJComboBox.addItem("6");
		iPaddingYMyJComboBox.addItem("7");
		iPaddingYMyJComboBox.addItem("8");
		iPaddingYMyJComboBox.addItem("9");
		iPaddingYMyJComboBox.addItem("10");
		iPaddingYMyJComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				eventIPaddingYJComboBoxItemStateChanged(e);
			}
		});

		// Bottom panel
		JPanel bottomPanel = new JPanel();
		getContentPane().add(bottomPanel, BorderLayout.SOUTH);
		GUIUtil.makePanelChangeSizeOnTooManyComponents(bottomPanel);
		{
			JButton newFileJButton = new JButton("New file...");
			bottomPanel.add(newFileJButton);
			newFileJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventNewFileJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton loadJButton = new JButton("Load...");
			bottomPanel.add(loadJButton);
			loadJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventLoadJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton saveAsJButton = new JButton("Save as...");
			bottomPanel.add(saveAsJButton);
			saveAsJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventSaveAsJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton createJButton = new JButton("Create component");
			bottomPanel.add(createJButton);
			createJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventCreateJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton upJButton = new JButton("Up");
			bottomPanel.add(upJButton);
			upJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventUpJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton downJButton = new JButton("Down");
			bottomPanel.add(downJButton);
			downJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventDownJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton deleteJButton = new JButton("Delete");
			bottomPanel.add(deleteJButton);
			deleteJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventDeleteJButtonActionPerformed(e);
				}
			});
		}
		{
			JButton printCodeJButton = new JButton("Print and copy code");
			bottomPanel.add(printCodeJButton);
			printCodeJButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventPrintCodeJButtonActionPerformed(e);
				}
			});
		}
		{
			reuseGridBagConstraintsJCheckBox = new JCheckBox("Reuse GridBagConstraints");
			bottomPanel.add(reuseGridBagConstraintsJCheckBox);
			// The checkbox starts from the stored setting; the listener below writes each change
			// straight back to the settings object.
			reuseGridBagConstraintsJCheckBox.setSelected(IxleNoSettings.load().reuseGridBagConstraints);
			reuseGridBagConstraintsJCheckBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// getSelectedObjects returns null for an unselected checkbox, so this compares
					// with null to get a boolean.
					IxleNoSettings.load().reuseGridBagConstraints = reuseGridBagConstraintsJCheckBox.getSelectedObjects() != null;
				}
			});
		}

		// Shown only after every component and listener is in place.
		setVisible(true);
	}

	/**
	 * Every selection change, including a change to no selection, refills or disables the editors.
	 */
	private void eventListValueChanged(ListSelectionEvent e) {
		updateFromSelected();
	}

	private void eventNameKeyReleased() {
		// With no selected entry, typing changes nothing in the data.
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.name = nameMyJTextField.getText();
		// The list is rebuilt so the row shows the new name, then only the text of the existing
		// Swing object is changed; no new component is created here.
		this.updateList();
		this.updateComponent(compontData);
	}

	private void eventComponentTypeMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// The combo index is stored as the type code, so the two must keep the same order.
		compontData.componentType = componentTypeMyJComboBox.getSelectedIndex();
		// A type change needs a new Swing object, so the full rebuild runs before the view window
		// updates.
		this.updateComponentALot(compontData);
		IxleNoMain.ixleNoViewJFrame.update();
	}

	/**
	 * Pattern shared by the constraint handlers below: the selected combo index is mapped through
	 * the matching array, stored in the selected entry's constraints, and the view window updates.
	 * For example, item "RELATIVE" is index 0 and stores GridBagConstraints.RELATIVE.
	 */
	private void eventGridXMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.gridx = gridxyArray[gridXMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventGridYJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.gridy = gridxyArray[gridYMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventGridWidthMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// Item "REMAINDER" is index 0, so it stores GridBagConstraints.REMAINDER.
		compontData.gridBagConstraints.gridwidth = gridWidthHeightArray[gridWidthMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventGridHeightMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.gridheight = gridWidthHeightArray[gridHeightMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventWeightXMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// Item "0.3" is index 3 and stores 0.3.
		compontData.gridBagConstraints.weightx = weightxyArray[weightXMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventWeightYJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.weighty = weightxyArray[weightYMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventAnchorMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// The anchor combo index is only meaningful through anchorArray, whose order matches the
		// items.
		compontData.gridBagConstraints.anchor = anchorArray[anchorMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventFillMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.fill = fillArray[fillMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventIPaddingXMyJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.ipadx = ipadxyArray[iPaddingXMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void eventIPaddingYJComboBoxItemStateChanged(ItemEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		compontData.gridBagConstraints.ipady = ipadxyArray[iPaddingYMyJComboBox.getSelectedIndex()];
		IxleNoMain.ixleNoViewJFrame.update();
	}

	// Load or Save
	private String getFileName() {
		// A file name saved in settings wins; otherwise a path is built from the user home.
		String fileName = IxleNoSettings.load().fileName;
		if (fileName == null) {
			String userHome = ApplicationUtil.USER_HOME;
			// Without a user home the fallback is IxleNoMain.DEFAULT_FILE_FILTER alone, not a path
			// under a folder.
			if (userHome == null)
				userHome = "";
			fileName = userHome + IxleNoMain.DEFAULT_FILE_FILTER;
		}
		return fileName;
	}

	private void eventNewFileJButtonActionPerformed(ActionEvent e) {
		// Any answer but YES, including No or Cancel, leaves the data untouched.
		if (GUIUtil.showYesNoCancelDialog("Are you sure you want to delete ALL your data and start a new file?") != GUIUtil.YesNoDialogAnswer.YES)
			return;
		IxleNoMain.compontDataList.newFile();
		// Each entry gets a freshly created Swing component from its type before the display is
		// refreshed.
		this.updateComponentsALot();
		this.update();
	}

	private void eventLoadJButtonActionPerformed(ActionEvent e) {
		String fileName = GUIUtil.selectAFile(getFileName(), true, "Load", "Load");
		// A null file name means the dialog was cancelled.
		if (fileName == null)
			return;
		IxleNoMain.compontDataList.load(fileName);
		// Loaded entries get new Swing components built from their stored type before update shows
		// them.
		this.updateComponentsALot();
		this.update();
	}

	private void eventSaveAsJButtonActionPerformed(ActionEvent e) {
		String fileName = GUIUtil.selectAFile(getFileName(), false, "Save as", "Save as");
		if (fileName == null)
			return;
		IxleNoMain.compontDataList.saveAs(fileName);
		// Saving does not change any entry, so only update runs, with no component rebuild.
		this.update();
	}

	// Up/Down/Create/Delete
	private void eventCreateJButtonActionPerformed(ActionEvent e) {
		// The new entry's Swing component is built before it is added, so the view window has an
		// object to show at once.
		ComponentData compontData = new ComponentData();
		this.updateComponentALot(compontData);
		IxleNoMain.compontDataList.add(compontData);
		this.update();
	}

	private void eventUpJButtonActionPerformed(ActionEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// The entry's position is looked up again, since the selected row index is not passed in.
		int i = IxleNoMain.compontDataList.indexOf(compontData);
		// When swap returns false, selection and display stay as they were.
		if (!IxleNoMain.compontDataList.swap(i, i - 1))
			return;
		// The selection moves with the entry so the same component stays selected after the list
		// is rebuilt.
		list.setSelectedIndex(i - 1);
		this.update();
	}

	private void eventDownJButtonActionPerformed(ActionEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		int i = IxleNoMain.compontDataList.indexOf(compontData);
		if (!IxleNoMain.compontDataList.swap(i, i + 1))
			return;
		list.setSelectedIndex(i + 1);
		this.update();
	}

	private void eventDeleteJButtonActionPerformed(ActionEvent e) {
		ComponentData compontData = this.getSelectedComponentData();
		if (compontData == null)
			return;
		// The entry is removed by object; the kept list index is adjusted or cleared by
		// updateList.
		IxleNoMain.compontDataList.removeComponentData(compontData);
		this.update();
	}

	// Print code
	private void eventPrintCodeJButtonActionPerformed(ActionEvent e) {
		// Text is built by repeated string concatenation, one statement per line, in list order.
		String code = "";
		// Baseline for the field comparisons; it is replaced at the first entry in every case, and
		// later either by a fresh object or by the last printed entry.
		ComponentData previousComponentData = new ComponentData();
		for (int i = 0; i < IxleNoMain.compontDataList.componentDataSize(); ++i) {
			ComponentData compontData = IxleNoMain.compontDataList.get(i);
			String preCode = "";
			String type;
			// These codes must match the type combo order and the switch in updateComponentALot;
			// an unknown code aborts printing with a RuntimeException.
			switch (compontData.componentType) {
			case 0: {
				type = "JLabel";
				break;
			}
			case 1: {
				type = "JTextField";
				break;
			}
			case 2: {
				type = "MyJComboBox";
				break;
			}
			case 3: {
				type = "JButton";
				break;
			}
			case 4: {
				type = "JCheckBox";
				break;
			}
			case 5: {
				type = "JList";
				break;
			}
			case 6: {
				type = "JTextArea";
				break;
			}
			default:
				throw new RuntimeException("Unknown type");
			}
			String varName;
			// For a type starting with J, both leading letters are lowercased: "JLabel" gives
			// "jlabel" and "MyJComboBox" gives "myJComboBox".
			if (type.charAt(0) == 'J')
				varName = type.substring(0, 2).toLowerCase() + type.substring(2);
			else
				varName = type.substring(0, 1).toLowerCase() + type.substring(1);
			// Later components of the same type are numbered: "jlabel", "jlabel1", "jlabel2".
			int sameType = 0;
			// Counts earlier entries of the same type only, so entries JLabel, JButton, JLabel
			// give jlabel, jbutton and jlabel1.
			for (int j = 0; j < i; ++j)
				if (IxleNoMain.compontDataList.get(j).componentType == compontData.componentType)
					++sameType;
			if (sameType > 0)
				varName += sameType;
			// A quote or backslash in the name is escaped, so the string literal compiles.
			code += type + " " + varName + " = new " + type + "(\"" + compontData.name.replace("\\", "\\\\").replace("\"", "\\\"") + "\");\n";
			// The variable is declared for the first component. Later ones get a new object only
			// when reuse is off.
			if ((i == 0) || (!IxleNoSettings.load().reuseGridBagConstraints)) {
				// Only the first constructor call includes the type, since the variable is
				// declared once and later lines assign to it.
				if (i == 0)
					code += "GridBagConstraints ";
				code += "gridBagConstraints = new GridBagConstraints();\n";
				// A new constraints object is compared against a fresh ComponentData, so only
				// fields that differ from its defaults are printed.
				previousComponentData = new ComponentData();
			}
			// Each field is printed only when it differs from the value the constraints object
			// holds: a new object's default, or the previous component's value when it is reused.
			code += printField(compontData.gridBagConstraints.gridx, previousComponentData.gridBagConstraints.gridx, gridxyArray, gridXMyJComboBox,
					"gridBagConstraints.gridx");
			code += printField(compontData.gridBagConstraints.gridy, previousComponentData.gridBagConstraints.gridy, gridxyArray, gridYMyJComboBox,
					"gridBagConstraints.gridy");
			code += printField(compontData.gridBagConstraints.gridwidth, previousComponentData.gridBagConstraints.gridwidth, gridWidthHeightArray,
					gridWidthMyJComboBox, "gridBagConstraints.gridwidth");
			code += printField(compontData.gridBagConstraints.gridheight, previousComponentData.gridBagConstraints.gridheight, gridWidthHeightArray,
					gridHeightMyJComboBox, "gridBagConstraints.gridheight");
			code += printField(compontData.gridBagConstraints.weightx, previousComponentData.gridBagConstraints.weightx, weightxyArray, weightXMyJComboBox,
					"gridBagConstraints.weightx");
			code += printField(compontData.gridBagConstraints.weighty, previousComponentData.gridBagConstraints.weighty, weightxyArray, weightYMyJComboBox,
					"gridBagConstraints.weighty");
			code += printField(compontData.gridBagConstraints.anchor, previousComponentData.gridBagConstraints.anchor, anchorArray, anchorMyJComboBox,
					"gridBagConstraints.anchor");
			code += printField(compontData.gridBagConstraints.fill, previousComponentData.gridBagConstraints.fill, fillArray, fillMyJComboBox,
					"gridBagConstraints.fill");
			code += printField(compontData.gridBagConstraints.ipadx, previousComponentData.gridBagConstraints.ipadx, ipadxyArray, iPaddingXMyJComboBox,
					"gridBagConstraints.ipadx");
			code += printField(compontData.gridBagConstraints.ipady, previousComponentData.gridBagConstraints.ipady, ipadxyArray, iPaddingYMyJComboBox,
					"gridBagConstraints.ipady");
			// Adds the component with the constraints as they stand after this entry's
			// assignments.
			code += "componentToAddedToOrThis.add(" + varName + ", gridBagConstraints);\n";
			code += "\n";
			// With reuse on, the shared object now holds this entry's values in every field, so
			// the next entry is compared against them.
			previousComponentData = compontData;
		}
		// The same text goes to standard output and to the clipboard, then a dialog reports both.
		System.out.println("Code:\n" + code);
		ClipboardUtil.writeTextToClipboard(code);
		GUIUtil.showInformation("Code was printed to the console and copied to the clipboard");
	}

	// Returns the assignment for a field, or nothing when it equals the value the constraints object holds
	private String printField(int field, int defaultValue, int[] array, MyJComboBox myJComboBox, String name) {
		// Returns nothing when the value equals defaultValue, the value the constraints object
		// already holds.
		if (field == defaultValue)
			return "";
		// Finds the first array index equal to the value and prints the combo item at that index.
		// For gridx 2 against a baseline of RELATIVE, index 3 holds item "2", giving
		// "gridBagConstraints.gridx = 2;".
		String code = "";
		for (int i = 0; i < array.length; ++i)
			if (field == array[i]) {
				code += name + " = ";
				String item = myJComboBox.getItemAt(i);
				// Numeric items are printed as literals; other items, such as RELATIVE or NORTH,
				// become GridBagConstraints constants.
				if (StringUtil.isStringAnInt(item))
					code += item + ";\n";
				else
					code += "GridBagConstraints." + item + ";\n";
				return code;
			}
		// A value with no matching choice, for example gridx 11 read from a file, stops printing
		// with this exception.
		throw new RuntimeException("Unknown value: " + field);
	}

	/**
	 * Double version used for weights; exact == works because stored weights come from the same
	 * array, and any other value, such as 0.25, throws.
	 */
	private String printField(double field, double defaultValue, double[] array, MyJComboBox myJComboBox, String name) {
		if (field == defaultValue)
			return "";
		String code = "";
		for (int i = 0; i < array.length; ++i)
			if (field == array[i]) {
				code += name + " = ";
				String item = myJComboBox.getItemAt(i);
				if (StringUtil.isStringADouble(item))
					code += item + ";\n";
				else
					code += "GridBagConstraints." + item + ";\n";
				return code;
			}
		throw new RuntimeException("Unknown value: " + field);
	}

	// Update
	private ComponentData getSelectedComponentData() {
		// An index of -1 means no row is selected; an index at or past the entry count means the
		// list and the data are out of step, and both give null.
		int i = list.getSelectedIndex();
		if ((i == -1) || (i >= IxleNoMain.compontDataList.componentDataSize()))
			return null;
		return IxleNoMain.compontDataList.get(i);
	}

	private void updateFromSelected() {
		ComponentData selectedComponentData = getSelectedComponentData();
		// All editors are enabled only while an entry is selected, so handlers mostly see a
		// non-null entry.
		nameMyJTextField.setEnabled(selectedComponentData != null);
		componentTypeMyJComboBox.setEnabled(selectedComponentData != null);
		gridXMyJComboBox.setEnabled(selectedComponentData != null);
		gridYMyJComboBox.setEnabled(selectedComponentData != null);
		gridWidthMyJComboBox.setEnabled(selectedComponentData != null);
		gridHeightMyJComboBox.setEnabled(selectedComponentData != null);
		weightXMyJComboBox.setEnabled(selectedComponentData != null);
		weightYMyJComboBox.setEnabled(selectedComponentData != null);
		anchorMyJComboBox.setEnabled(selectedComponentData != null);
		fillMyJComboBox.setEnabled(selectedComponentData != null);
		iPaddingXMyJComboBox.setEnabled(selectedComponentData != null);
		iPaddingYMyJComboBox.setEnabled(selectedComponentData != null);

		if (selectedComponentData == null)
			return;
		nameMyJTextField.setText(selectedComponentData.name);
		// The stored type code is used directly as the combo index.
		componentTypeMyJComboBox.setSelectedIndex(selectedComponentData.componentType);
		// Each stored value is turned back into a combo index by searching the matching array.
		searchArray(selectedComponentData.gridBagConstraints.gridx, gridxyArray, gridXMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.gridy, gridxyArray, gridYMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.gridwidth, gridWidthHeightArray, gridWidthMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.gridheight, gridWidthHeightArray, gridHeightMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.weightx, weightxyArray, weightXMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.weighty, weightxyArray, weightYMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.anchor, anchorArray, anchorMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.fill, fillArray, fillMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.ipadx, ipadxyArray, iPaddingXMyJComboBox);
		searchArray(selectedComponentData.gridBagConstraints.ipady, ipadxyArray, iPaddingYMyJComboBox);
	}

	/**
	 * Inverse of the listener lookup: selects the combo item whose array value equals the field. A
	 * value outside the offered choices throws instead of leaving the previous selection.
	 */
	private void searchArray(int field, int[] array, MyJComboBox myJComboBox) {
		for (int i = 0; i < array.length; ++i)
			if (field == array[i]) {
				myJComboBox.setSelectedIndex(i);
				return;
			}
		throw new RuntimeException("Unknown value: " + field);
	}

	/**
	 * Same search for weights, with exact double comparison against the array values.
	 */
	private void searchArray(double field, double[] array, MyJComboBox myJComboBox) {
		for (int i = 0; i < array.length; ++i)
			if (field == array[i]) {
				myJComboBox.setSelectedIndex(i);
				return;
			}
		throw new RuntimeException("Unknown value: " + field);
	}

	/**
	 * Runs after the whole entry list is replaced, so every entry gets a Swing object matching its
	 * type.
	 */
	public void updateComponentsALot() {
		for (int i = 0; i < IxleNoMain.compontDataList.componentDataSize(); ++i)
			this.updateComponentALot(IxleNoMain.compontDataList.get(i));
	}

	/**
	 * Drops any existing Swing object and creates a new one from the type code, then sets its text
	 * from the name. An unknown code throws, unlike updateComponent, which ignores it.
	 */
	private void updateComponentALot(ComponentData compontData) {
		switch (compontData.componentType) {
		case 0: {
			compontData.component = new JLabel();
			break;
		}
		case 1: {
			compontData.component = new JTextField();
			break;
		}
		case 2: {
			compontData.component = new MyJComboBox();
			break;
		}
		case 3: {
			compontData.component = new JButton();
			break;
		}
		case 4: {
			compontData.component = new JCheckBox();
			break;
		}
		case 5: {
			compontData.component = new JList<>();
			break;
		}
		case 6: {
			compontData.component = new JTextArea();
			break;
		}
		default:
			throw new RuntimeException("Unknown type");
		}
		this.updateComponent(compontData);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void updateComponent(ComponentData compontData) {
		switch (compontData.componentType) {
		case 0: {
			((JLabel) compontData.component).setText(compontData.name);
			break;
		}
		case 1: {
			((JTextField) compontData.component).setText(compontData.name);
			break;
		}
		case 2: {
			((MyJComboBox) compontData.component).removeAll();
			((MyJComboBox) compontData.component).addItem(compontData.name);
			break;
		}
		case 3: {
			((JButton) compontData.component).setText(compontData.name);
			break;
		}
		case 4: {
			((JCheckBox) compontData.component).setText(compontData.name);
			break;
		}
		case 5: {
			// A list gets five rows from the name: "Item" gives "Item 0" to "Item 4".
			String[] items = new String[5];
			for (int i = 0; i < items.length; ++i)
				items[i] = compontData.name + " " + i;
			((JList) compontData.component).setListData(items);
			break;
		}
		case 6: {
			// A text area gets the same five numbered lines, each ending in a newline.
			String text = "";
			for (int i = 0; i < 5; ++i)
				text += compontData.name + " " + i + "\n";
			((JTextArea) compontData.component).setText(text);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The list must be rebuilt first, because updateFromSelected reads the selection from it; the
	 * view window is refreshed last.
	 */
	public void update() {
		updateList();
		updateFromSelected();
		IxleNoMain.ixleNoViewJFrame.update();
	}

	private void updateList() {
		// The selected index is kept across the rebuild so the same row stays selected; it is
		// cleared only when it is greater than the new entry count.
		int selectedIndex = list.getSelectedIndex();
		if (selectedIndex > IxleNoMain.compontDataList.componentDataSize())
			selectedIndex = -1;
		list.removeAll();
		for (int i = 0; i < IxleNoMain.compontDataList.componentDataSize(); ++i)
			list.add(IxleNoMain.compontDataList.get(i).name);
		if (selectedIndex != -1)
			list.setSelectedIndex(selectedIndex);
	}

	@Override
	public void dispose() {
		// Returns at once when the window is not showing, so a later call does nothing.
		if (!this.isVisible())
			return;
		super.dispose();
		// Closing this window also closes the view window.
		IxleNoMain.ixleNoViewJFrame.dispose();
	}

	private static final long serialVersionUID = 1837625836524931298L;
}
