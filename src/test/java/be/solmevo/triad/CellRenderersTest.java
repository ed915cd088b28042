/*
 * Unit tests for two cell renderers, run on a JTable that is never shown. One test checks how
 * MultiLineCellRenderer sets the height of a row whose cells wrap. The other checks the yes/no
 * text that TriADCellRenderer.BoolCellRenderer gives a flag.
 */
package be.solmevo.triad;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import static org.junit.Assert.*;

public class CellRenderersTest {

    @Test
    public void aRowOfTwoWrappedCellsTakesTheHeightOfTheTallest() {
        JTable table = new JTable(new Object[][] {{"court", "un texte bien plus long, qui passe sur plusieurs lignes dans une colonne étroite"}},
                new Object[] {"a", "b"});
        MultiLineCellRenderer renderer = new MultiLineCellRenderer();
        table.getColumnModel().getColumn(0).setCellRenderer(renderer);
        table.getColumnModel().getColumn(1).setCellRenderer(renderer);
        // The long text is rendered first so that it can grow row 0.
        renderer.getTableCellRendererComponent(table, table.getValueAt(0, 1), false, false, 0, 1);
        int tallest = table.getRowHeight(0);
        // Rendering the short cell afterwards must not shrink the row again. The row keeps the
        // height of its tallest cell, and the renderer still shows the short cell's own text.
        renderer.getTableCellRendererComponent(table, table.getValueAt(0, 0), false, false, 0, 0);
        assertEquals(tallest, table.getRowHeight(0));
        assertEquals("court", renderer.getText());
    }

    @Test
    public void aNullFlagIsShownAsNo() {
        JTable table = new JTable(1, 1);
        TriADCellRenderer.BoolCellRenderer renderer = new TriADCellRenderer.BoolCellRenderer();
        // The flag may be null, which reads as "Non", or a short, where 1 reads as "Oui".
        assertEquals("Non", ((JLabel) renderer.getTableCellRendererComponent(table, null, false, false, 0, 0)).getText());
        assertEquals("Oui", ((JLabel) renderer.getTableCellRendererComponent(table, (short) 1, false, false, 0, 0)).getText());
    }
}
