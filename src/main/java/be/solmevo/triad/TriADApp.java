/*
 * Application entry point and holder of shared static helpers for binding and tables. main shows a
 * login frame first and launches the Swing application framework only after that frame closes with
 * a successful status; startup then builds and shows the main view. The lists, converters,
 * comparator and highlighters are single static instances that any class can reach.
 */
package be.solmevo.triad;

import be.solmevo.triad.services.UserLoginService;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.swingx.JXLoginPane;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

/**
 * The main class of the application.
 */
public class TriADApp extends SingleFrameApplication {


    /**
     * These start empty. As public static Vectors any class can fill or read them; Vector
     * synchronizes each single call but not a sequence of calls.
     */
    public static Vector<Cpos> cposList = new Vector<Cpos>(0);
    public static Vector<Assur> assurList = new Vector<Assur>(0);
    public static Vector<Inami> inamiList = new Vector<Inami>(0);

    public static final Converter<Date, String> datjConverter = new Converter() {
        // This locale-dependent DateFormat is shared by every use of the converter, and DateFormat
        // is not synchronized.
        private DateFormat df = DateFormat.getDateTimeInstance(
                DateFormat.LONG, DateFormat.MEDIUM);

        public Object convertForward(Object value) {
            Date d = (Date) value;
            return df.format(d);
        }

        public Object convertReverse(Object value) {
            Date d = null;
            try {
                String s = (String) value;
                d = df.parse(s);
            } catch (ParseException pe) {
            }
            // Text that does not parse yields null instead of an exception.
            return d;
        }
    };


    public static final Converter<Date, String> simpleDateConverter = new Converter() {
        private DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);

        public Object convertForward(Object value) {
            Date d = (Date) value;
            return df.format(d);
        }

        public Object convertReverse(Object value) {
            Date d = null;
            try {
                String s = (String) value;
                d = df.parse(s);
            } catch (ParseException pe) {
            }
            return d;
        }
    };


    public static final Converter<Calendar, String> ageConverter = new Converter() {

        public Object convertForward(Object value) {
            Calendar age = (Calendar) value;
            // Prints the raw YEAR and MONTH fields; with YEAR 2 and MONTH 3 the text is 2a 3m.
            return age.get(Calendar.YEAR) + "a " + age.get(Calendar.MONTH) + "m";
        }

        public Object convertReverse(Object value) {
            // One-way only: converting text back into a Calendar throws.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    };


    public static final Comparator dateComparator = new Comparator() {

        public int compare(Object o1, Object o2) {
            Date d1, d2;
            // A null side is replaced by the current time at the moment of comparison, so undated
            // values sort among today's dates; non-Date values fail the cast.
            d1 = o1 == null ? new Date() : (Date) o1;
            d2 = o2 == null ? new Date() : (Date) o2;
            return d1.compareTo(d2);
        }
    };


    /**
     * One striping highlighter and one rollover-row tint, each a single instance shared by every
     * table that adds it.
     */
    public static final Highlighter hlTable = HighlighterFactory.createSimpleStriping();
    public static final ColorHighlighter chlTable = new ColorHighlighter(HighlightPredicate.ROLLOVER_ROW, new Color(222, 222, 255), null);

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // show runs before postOpen. view.refresh() is called right away and must return a
        // Runnable, which invokeLater queues to run on the event thread after startup returns.
        TriADView view = new TriADView(this);

        this.show(view);
        view.postOpen();

        // run the refresh later on the Swing event thread
        SwingUtilities.invokeLater(view.refresh());
    }

    /**
     * Initializes the specified window; no extra configuration is done.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of TriADApp
     */
    public static TriADApp getApplication() {
        return Application.getInstance(TriADApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Both branches set checkConnection to false. The Mac branch also asks for the screen menu
        // bar, a property that takes effect only if set before Swing components are created.
        if(System.getProperty("os.name").startsWith("Mac OS X")){
            System.out.println("I'm on a Mac!");
            System.setProperty("apple.laf.useScreenMenuBar", "true");
           System.setProperty("be.solmevo.triad.checkConnection", "false");
        }
        else {
           System.setProperty("be.solmevo.triad.checkConnection", "false");
        }
                
        UserLoginService svc = new UserLoginService();

        // Create the loginPane and show it in a frame
        final JXLoginPane.JXLoginFrame frm = JXLoginPane.showLoginFrame(svc);
        frm.addWindowListener(new WindowAdapter(){

            // Runs when the login frame is disposed; the application is launched only on
            // SUCCEEDED, so a cancelled or failed login opens no main window.
            public void windowClosed(WindowEvent e){
                // frm.getStatus holds the exit state of your login
                JXLoginPane.Status status = frm.getStatus();
                if(status == JXLoginPane.Status.SUCCEEDED)
                {
                   System.out.println("Login Succeeded!");
                   Application.launch(TriADApp.class, args);
                }
                else {
                    System.out.println("Login Failed: " + status);
                }
            }
        });

        frm.setTitle("Identification");
        // The banner text copies the title, so setTitle has to come first.
        frm.getPanel().setBannerText(frm.getTitle());
        frm.getDefaultButton().setText("Connexion");
        frm.setVisible(true);
    }
}
