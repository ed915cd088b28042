package be.solmevo.triad;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that wraps text over several lines and grows the row to fit it.
 */
public class MultiLineCellRenderer extends JTextArea
                                         implements TableCellRenderer {

    public MultiLineCellRenderer(){
        super();
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(new Font("Arial", Font.PLAIN, 12));
    }

    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        // The row takes the height of its tallest cell drawn by this renderer, so the row's other
        // such cells are measured first; else each would set the row to its own height in turn.
        int height_others = 0;
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (c != column && table.getCellRenderer(row, c) == this) {
                setText((String)table.getValueAt(row, c));
                setSize(table.getColumnModel().getColumn(c).getWidth(), 1000);
                height_others = Math.max(height_others, (int)getPreferredSize().getHeight());
            }
        }
        // The cast means the column must hold Strings or null.
        setText((String)value);
        int width = table.getColumnModel().getColumn(column).getWidth();
        // Fixing the width to the column lets getPreferredSize work out the wrapped height; 1000
        // is only a starting height.
        setSize(width, 1000);
        int height_wanted = Math.max(height_others, (int)getPreferredSize().getHeight());
        // some extra pixels
        height_wanted += 8;
        // Row height is set only when it changes, because setRowHeight makes the table lay out
        // again.
        if (height_wanted != table.getRowHeight(row))
          table.setRowHeight(row, height_wanted);
        // Colours come from the table's String renderer, so selection and striping look the same
        // as in other cells.
        JLabel label = (JLabel)table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(label.getForeground());
        setBackground(label.getBackground());
        return this;
    }

}
