package be.solmevo.triad;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model over the header and data vectors it is given, which it reads in place:
 * the owner refills data and then calls fireTableDataChanged.
 */
public class TriadTableModel extends DefaultTableModel {

    public TriadTableModel(Vector<String> header, Vector<Vector<Object>> data) {
        // DefaultTableModel takes the data first, then the column names; swapping them breaks the
        // table.
        super(data, header);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
