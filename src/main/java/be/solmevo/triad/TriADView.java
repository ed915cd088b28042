package be.solmevo.triad;

import be.solmevo.triad.services.CposService;
import be.solmevo.triad.services.MedService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame: a doctors' search field above the doctors' panel.
 */
public class TriADView extends FrameView {

    private PanelMed panelMed;
    private JTextField txtSearchMed;
    private MedService medSrv = new MedService();

    public TriADView(SingleFrameApplication app) {
        super(app);
        panelMed = new PanelMed();
        txtSearchMed = new JTextField(20);
        // Tests look this field up by its component name.
        txtSearchMed.setName("txtSearchMed"); // NOI18N
        // Enter searches the doctors whose name or first name holds the text.
        txtSearchMed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Runs on the event thread, so the window waits for the server's answer; panelMed
                // receives the result as the SearchMedListener.
                medSrv.searchMed(txtSearchMed.getText(), panelMed);
            }
        });
        JPanel search = new JPanel();
        search.add(new JLabel("Rechercher un médecin :"));
        search.add(txtSearchMed);
        JPanel main = new JPanel(new BorderLayout());
        main.setName("mainPanel"); // NOI18N
        main.add(search, BorderLayout.NORTH);
        main.add(panelMed, BorderLayout.CENTER);
        setComponent(main);
    }

    /**
     * Called once the frame is shown: fills TriADApp.cposList in place, since the city combo's
     * model holds that very Vector.
     */
    public void postOpen() {
        // When the call fails, getAllCpos returns an empty Vector, so the list ends up empty
        // rather than keeping older entries.
        TriADApp.cposList.clear();
        TriADApp.cposList.addAll(new CposService().getAllCpos());
    }

    /**
     * @return the task, for the Swing event thread, that loads the doctors' list.
     */
    public Runnable refresh() {
        return new Runnable() {
            public void run() {
                panelMed.searchMed();
            }
        };
    }
}
