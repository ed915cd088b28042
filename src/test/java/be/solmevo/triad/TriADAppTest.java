/*
 * Drives the client end to end through named Swing components and checks each result both on
 * screen and on the server, through MedService. The class setup logs in once and keeps the main
 * frame in a static field that every test shares. Before each test a new server is started on
 * stubs/data and the doctors' list is reloaded from it. Most actions run on the event thread
 * through invokeAndWait. waitFor polls for the states that are reached asynchronously.
 */
package be.solmevo.triad;

import be.solmevo.triad.services.MedService;
import be.solmevo.triad.stubs.StandInServer;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLoginPane;
import org.jdesktop.swingx.JXTable;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The program from its start, TriADApp.main, against the stand-in TriAD server: the login frame,
 * then the main window and its doctors' panel, driven through their components.
 */
public class TriADAppTest {

    /**
     * Set once by the class setup. find(String) searches its content pane.
     */
    private static JFrame mainFrame;
    /**
     * The current test's server, started in reload and stopped in stopServer. Some tests stop it
     * earlier so that saves and deletes fail.
     */
    private HttpServer server;

    private static HttpServer startServer() throws Exception {
        // Port 0 lets the system choose a free port. The property then points ServiceWrapper at
        // that port, so it has to be set again after each restart.
        HttpServer server = StandInServer.start(0, new File("stubs/data"));
        System.setProperty("be.solmevo.triad.server", "http://localhost:" + server.getAddress().getPort() + "/triad");
        return server;
    }

    /**
     * Polls found up to 200 times, 50 ms apart, for about 10 seconds in all. It returns the first
     * result that is neither null nor Boolean.FALSE, so the same helper can wait for a component
     * or for a condition.
     */
    private static <T> T waitFor(Callable<T> found) throws Exception {
        for (int i = 0; i < 200; i++) {
            T t = found.call();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("waited 10 s in vain");
    }

    /**
     * Runs r on the event thread and blocks until it ends, so the assertions that follow see the
     * effects of the click or edit.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Returns null until TriADApp.main has shown the login frame.
     */
    private static JXLoginPane.JXLoginFrame loginFrame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JXLoginPane.JXLoginFrame && f.isShowing()) {
                return (JXLoginPane.JXLoginFrame) f;
            }
        }
        return null;
    }

    /**
     * Starts the application and fills the login pane with the login "accueil" and the given
     * password. It submits with the default button and leaves it to the caller to wait for the
     * outcome.
     */
    private static JXLoginPane.JXLoginFrame login(String passwd) throws Exception {
        TriADApp.main(new String[0]);
        final JXLoginPane.JXLoginFrame frm = waitFor(TriADAppTest::loginFrame);
        frm.getPanel().setUserName("accueil");
        frm.getPanel().setPassword(passwd.toCharArray());
        onEdt(() -> frm.getDefaultButton().doClick());
        return frm;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container root, Predicate<Component> wanted) {
        for (Component c : root.getComponents()) {
            if (wanted.test(c)) {
                return (T) c;
            }
            if (c instanceof Container) {
                T t = find((Container) c, wanted);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static <T extends Component> T find(String name) {
        return find(mainFrame.getContentPane(), c -> name.equals(c.getName()));
    }

    private static PanelMed panel() {
        return find("Form");
    }

    private static void selectRow(final int row) throws Exception {
        onEdt(() -> TriADAppTest.<JXTable>find("tblMed").setRowSelectionInterval(row, row));
    }

    private static String text(String name) {
        return TriADAppTest.<JTextField>find(name).getText();
    }

    /**
     * Reads the doctor straight from the server, bypassing the panel. It returns null if the id is
     * absent, and also if the call fails, because getAllMed then returns an empty list.
     */
    private static Med stored(int id) {
        for (Med m : new MedService().getAllMed()) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    @BeforeClass
    public static void loginOpensTheMainWindow() throws Exception {
        HttpServer server = startServer();
        login("triad");
        mainFrame = waitFor(() -> {
            for (Frame f : Frame.getFrames()) {
                if ("mainFrame".equals(f.getName()) && f.isShowing()) {
                    return (JFrame) f;
                }
            }
            return null;
        });
        waitFor(() -> TriADApp.cposList.size() == 12 && panel().medList != null);
        server.stop(0);
    }

    @Before
    public void reload() throws Exception {
        server = startServer();
        onEdt(() -> panel().searchMed());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aWrongPasswordIsRefusedInThePaneAndCancelEndsTheLogin() throws Exception {
        // A wrong password leaves the frame showing, with status FAILED.
        JXLoginPane.JXLoginFrame frm = login("faux");
        waitFor(() -> frm.getStatus() == JXLoginPane.Status.FAILED);
        assertTrue(frm.isShowing());

        // System.out is captured because a cancelled login shows only as a printed line. The
        // finally block restores it for the other tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // The cancel button is the showing button that isn't the default login button.
            JButton cancel = find(frm.getContentPane(), c -> c instanceof JButton && c.isShowing() && c != frm.getDefaultButton());
            onEdt(() -> cancel.doClick());
            waitFor(() -> printed.toString().contains("Login Failed: CANCELLED"));
        } finally {
            System.setOut(out);
        }
        // Not displayable means the frame was disposed, not merely hidden.
        assertFalse(frm.isDisplayable());
    }

    @Test
    public void theMainWindowShowsThePostalCodesAndTheDoctors() {
        assertEquals("TriAD", mainFrame.getTitle());
        assertEquals(12, TriADAppTest.<JComboBox>find("cbxMedCity").getItemCount());
        JXTable tblMed = find("tblMed");
        assertEquals(4, tblMed.getRowCount());
        // Row 0 is the doctor whose id is 1.
        assertEquals("Dubois", tblMed.getValueAt(0, 0));
    }

    @Test
    public void aSelectedDoctorFillsTheForm() throws Exception {
        selectRow(0);
        assertEquals("1", text("txtMedId"));
        assertEquals("Dubois", text("txtMedNom"));
        assertEquals("Anne", text("txtMedPren"));
        assertEquals("1-23456-78-000", text("txtMedInami"));
        assertEquals("Médecine générale", text("txtMedSpec"));
        assertEquals("Rue de la Loi 12", text("txtMedAdr"));
        assertEquals("1000", text("txtMedCpos"));
        assertEquals("Bruxelles", TriADAppTest.<JComboBox>find("cbxMedCity").getSelectedItem().toString());
        assertEquals("02 512 34 56", text("txtMedTel"));
        assertEquals("0475 12 34 56", text("txtMedGSM"));
        assertEquals("02 512 34 57", text("txtMedFax"));
        assertEquals("Consultations le matin", TriADAppTest.<JTextArea>find("txtMedMemo").getText());
        // The date is compared through datjConverter, so the test doesn't depend on the date
        // format.
        assertEquals(TriADApp.datjConverter.convertForward(stored(1).getDatj()), text("txtMedDatj"));

        selectRow(2);
        assertEquals("Peeters", text("txtMedNom"));
        // The doctor in row 2 has no date, so the field is empty.
        assertEquals("", text("txtMedDatj"));
    }

    @Test
    public void newThenSaveCreatesTheDoctorOnTheServer() throws Exception {
        onEdt(() -> TriADAppTest.<JButton>find("btnMedNew").doClick());
        // An unsaved doctor shows id 0. After saving, the field shows the id that createMed
        // returned: 5, after the four stored doctors.
        assertEquals("0", text("txtMedId"));
        onEdt(() -> {
            TriADAppTest.<JTextField>find("txtMedNom").setText("Leroy");
            TriADAppTest.<JTextField>find("txtMedPren").setText("Sophie");
            TriADAppTest.<JButton>find("btnMedSave").doClick();
        });
        assertEquals("5", text("txtMedId"));
        assertEquals("Sophie", stored(5).getPren());
        JXTable tblMed = find("tblMed");
        assertEquals(5, tblMed.getRowCount());
        assertEquals("Leroy", tblMed.getValueAt(4, 0));
    }

    @Test
    public void editThenSaveUpdatesTheDoctorOnTheServer() throws Exception {
        final JXTable tblMed = find("tblMed");
        onEdt(() -> {
            // Save with no row selected must not create or change a doctor, so the server still
            // holds four.
            tblMed.clearSelection();
            TriADAppTest.<JButton>find("btnMedSave").doClick();
        });
        assertEquals(4, new MedService().getAllMed().size());

        selectRow(1);
        onEdt(() -> {
            TriADAppTest.<JTextField>find("txtMedSpec").setText("Cardiologie pédiatrique");
            TriADAppTest.<JButton>find("btnMedSave").doClick();
        });
        assertEquals("Cardiologie pédiatrique", stored(2).getSpec());
        onEdt(() -> panel().searchMed());
        assertEquals("Cardiologie pédiatrique", tblMed.getValueAt(1, 2));

        // With the server stopped, the update call fails. The table must keep the last value that
        // was saved.
        server.stop(0);
        onEdt(() -> {
            TriADAppTest.<JTextField>find("txtMedSpec").setText("Neurologie");
            TriADAppTest.<JButton>find("btnMedSave").doClick();
        });
        assertEquals("Cardiologie pédiatrique", tblMed.getValueAt(1, 2));
    }

    @Test
    public void deleteAsksOnceThenDeletesTheSelectedDoctors() throws Exception {
        final JXTable tblMed = find("tblMed");
        onEdt(() -> {
            // Delete with nothing selected removes nothing on the server.
            tblMed.clearSelection();
            TriADAppTest.<JButton>find("btnMedDel").doClick();
        });
        assertEquals(4, new MedService().getAllMed().size());

        // Rows 1 and 2 hold the doctors with ids 2 and 3. Both go after a single confirmation.
        onEdt(() -> tblMed.setRowSelectionInterval(1, 2));
        deleteConfirmed();
        assertEquals(2, tblMed.getRowCount());
        assertNull(stored(2));
        assertNull(stored(3));
        assertEquals(2, new MedService().getAllMed().size());

        // With the server stopped, a confirmed delete must leave both remaining rows.
        server.stop(0);
        deleteConfirmed();
        assertEquals(2, tblMed.getRowCount());
    }

    private static void deleteConfirmed() throws Exception {
        // invokeLater is used instead of invokeAndWait because the confirmation dialog is modal
        // and would block the event-thread call until answered. The test finds the showing dialog
        // instead.
        SwingUtilities.invokeLater(() -> TriADAppTest.<JButton>find("btnMedDel").doClick());
        final JDialog dialog = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        assertEquals("Supprimer", dialog.getTitle());
        // The answer closes the dialog, so the delete handler ends before the next event.
        onEdt(() -> TriADAppTest.<JOptionPane>find(dialog.getContentPane(), c -> c instanceof JOptionPane).setValue(JOptionPane.YES_OPTION));
        onEdt(() -> { });
    }

    @Test
    public void thePostalCodeFiltersTheCitiesAndTheCityShownIsSaved() throws Exception {
        final JTextField txtMedCpos = find("txtMedCpos");
        final JComboBox cbxMedCity = find("cbxMedCity");
        final JButton btnMedSave = find("btnMedSave");
        selectRow(3);
        // A partial code is expected to leave all 12 cities listed. The full code 1348 narrows the
        // combo to one city, selects it and saves idCpos 6.
        typeCode(txtMedCpos, "13");
        assertEquals(12, cbxMedCity.getItemCount());
        typeCode(txtMedCpos, "1348");
        assertEquals(1, cbxMedCity.getItemCount());
        assertEquals("Louvain-la-Neuve", cbxMedCity.getSelectedItem().toString());
        onEdt(btnMedSave::doClick);
        assertEquals(Integer.valueOf(6), stored(4).getIdCpos());
        // An empty code clears the selected city, and save stores a null idCpos.
        typeCode(txtMedCpos, "");
        assertNull(cbxMedCity.getSelectedItem());
        onEdt(btnMedSave::doClick);
        assertNull(stored(4).getIdCpos());

        // Focus arrives asynchronously, so requestFocus is retried until the combo owns the focus.
        // Only then is index 8 picked, as a user would, and saved as idCpos 9.
        waitFor(() -> {
            onEdt(cbxMedCity::requestFocus);
            return cbxMedCity.isFocusOwner();
        });
        onEdt(() -> {
            cbxMedCity.setSelectedIndex(8);
            btnMedSave.doClick();
        });
        assertEquals("Namur", cbxMedCity.getSelectedItem().toString());
        assertEquals(Integer.valueOf(9), stored(4).getIdCpos());
    }

    /**
     * setText fires no key event, so a KEY_RELEASED is dispatched to the field as typing would
     * produce. The test relies on that event to start the filtering.
     */
    private static void typeCode(final JTextField txtMedCpos, final String code) throws Exception {
        onEdt(() -> {
            txtMedCpos.setText(code);
            txtMedCpos.dispatchEvent(new KeyEvent(txtMedCpos, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        });
    }

    @Test
    public void theSearchFieldShowsTheMatchingDoctors() throws Exception {
        // postActionEvent acts like Enter, which runs MedService.searchMed with "lam". The single
        // match fills the table, and the form then shows its id, 2.
        onEdt(() -> {
            JTextField txtSearchMed = find("txtSearchMed");
            txtSearchMed.setText("lam");
            txtSearchMed.postActionEvent();
        });
        JXTable tblMed = find("tblMed");
        assertEquals(1, tblMed.getRowCount());
        assertEquals("Lambert", tblMed.getValueAt(0, 0));
        assertEquals("2", text("txtMedId"));
    }
}
