/*
 * Table cell renderers built on DefaultTableCellRenderer, with text pinned to the top of the cell,
 * plus three nested variants. One shows dates as day/month/year. One looks numeric ids up in a
 * Vector of Inami to show a code and a tooltip. One shows Short values as Oui or Non.
 */
package be.solmevo.triad;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TriADCellRenderer extends DefaultTableCellRenderer{

    public TriADCellRenderer(){
        // needed to render multiline row data
        setVerticalAlignment(TOP);
    }

    static class SimpleDateRenderer extends TriADCellRenderer {
        DateFormat formatter;

        @Override
        public void setValue(Object value) {
            if (formatter==null) {
                // Created on first use and then reused for every cell this renderer paints.
                formatter = new SimpleDateFormat("dd/MM/yyyy");
            }
            setText((value == null) ? "" : formatter.format(value));
        }
    }

    static class InamiRenderer extends TriADCellRenderer {
        private Vector<Inami>inamiList;

        public InamiRenderer(Vector<Inami> inamiList) {
            this.inamiList = inamiList;
        }

        @Override
        public void setValue(Object value) {
            Integer id = (Integer) value;

            String label = null;
            String tip = null;

            if(id != null){
                // A linear scan runs on each paint, and the first Inami with an equal id wins. A
                // null id or no match leaves both text and tooltip null, so the cell shows empty.
                Iterator<Inami> it = inamiList.iterator();
                while (it.hasNext()){
                    Inami inami = it.next();
                    if(id.equals(inami.getId())){
                        label = inami.getCode();
                        tip = inami.getNom();
                        break;
                    }
                }
            }
            setText(label);
            setToolTipText(tip);
        }
    }

    static class BoolCellRenderer extends TriADCellRenderer{

        /**
         * These are static, so every BoolCellRenderer shares the two components, and each
         * constructor call reapplies the same settings to them.
         */
        private static TriADCellRenderer TCR_YES = new TriADCellRenderer();
        private static TriADCellRenderer TCR_NO = new TriADCellRenderer();

        BoolCellRenderer(){
            TCR_YES.setText("Oui");
            TCR_YES.setHorizontalAlignment(CENTER);
            TCR_YES.setForeground(new Color(0xAA00));
            TCR_YES.setOpaque(true);
            TCR_NO.setText("Non");
            TCR_NO.setHorizontalAlignment(CENTER);
            TCR_NO.setForeground(new Color(0xAA0000));
            TCR_NO.setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
						       boolean isSelected, boolean hasFocus,
						       int row, int column) {

            // The default rendering is done only to borrow its font, size and background, which
            // reflect selection and the table's colours.
            Component defLabel = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // value must be null or a Short; any other type throws ClassCastException in the test
            // below.
            Component display;

            // A null flag is shown as "Non", like 0.
            if (value == null || ((Short)value).shortValue() == 0)
                display = TCR_NO;
            else
                display = TCR_YES;
            // set the same Font and Size as the default renderer for the column
            display.setFont(defLabel.getFont());
            display.setSize(defLabel.getSize());
            display.setBackground(defLabel.getBackground());
            // The same shared component is returned for every Oui or Non cell, so its font, size
            // and background are reset on each call before painting.
            return display;
        }

    }

}
