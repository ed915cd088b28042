/*
 * Runs UsersService, MedService and CposService against a StandInServer started in the same JVM
 * before each test and stopped after it. Each test gets a new server that re-reads the stubs/data
 * files, so records one test creates or deletes are gone in the next. The expected counts and ids
 * (3 users, 4 doctors, new ids 4 and 5) come from those seeded files, since the stub numbers a new
 * record one past the highest id it holds.
 */
package be.solmevo.triad.services;

import be.solmevo.triad.Med;
import be.solmevo.triad.Users;
import be.solmevo.triad.stubs.StandInServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The services' calls against the stand-in TriAD server, started on a free loopback port.
 */
public class ServicesTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the stub bind a free loopback port, so the port changes from test to test.
        server = StandInServer.start(0, new File("stubs/data"));
        // Set again before every test because each server has its own port.
        System.setProperty("be.solmevo.triad.server", "http://localhost:" + server.getAddress().getPort() + "/triad");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared here because the connect test sets it, and otherwise the value would carry into
        // later tests in the same JVM.
        System.clearProperty("be.solmevo.triad.checkConnection");
    }

    /**
     * Linear scan that gives null when no doctor has the id; the doctor test uses that to show a
     * deletion.
     */
    private static Med find(Vector<Med> meds, int id) {
        for (Med m : meds) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void userAccountsAreListedCheckedCreatedUpdatedAndDeleted() {
        UsersService srv = new UsersService();
        assertEquals(3, srv.getAllUsers().size());
        assertEquals("accueil", srv.getUsersByID(1).getLogin());

        Users user = new Users();
        user.setLogin("remplacant");
        user.setPasswd("garde");
        int id = srv.createUsers(user);
        // 4 means the highest seeded user id is 3.
        assertEquals(4, id);
        assertEquals(Integer.valueOf(id), srv.checkUser(user));

        user = srv.getUsersByID(id);
        user.setPasswd("nuit");
        assertTrue(srv.updateUsers(user));
        assertEquals("nuit", srv.getUsersByID(id).getPasswd());
        user.setPasswd("garde");
        // The update replaced the stored password, so the old one no longer matches and checkUser
        // answers -1.
        assertEquals(Integer.valueOf(-1), srv.checkUser(user));

        assertTrue(srv.deleteUsers(id));
        assertNull(srv.getUsersByID(id));
        assertEquals(3, srv.getAllUsers().size());
    }

    @Test
    public void doctorsAreCreatedUpdatedSearchedAndDeleted() {
        MedService srv = new MedService();
        Med med = new Med();
        med.setNom("Leroy");
        med.setPren("Sophie");
        med.setIdCpos(6);
        int id = srv.createMed(med);
        // 5 is one past the highest seeded doctor id, 4.
        assertEquals(5, id);
        Med stored = find(srv.getAllMed(), id);
        assertEquals("Leroy", stored.getNom());
        assertEquals(Integer.valueOf(6), stored.getIdCpos());
        assertNotNull(stored.getDatj());

        stored.setSpec("Gériatrie");
        // Set to null so the assertion below shows that the update stamps a new date.
        stored.setDatj(null);
        srv.updateMed(stored);
        Med updated = find(srv.getAllMed(), id);
        assertEquals("Gériatrie", updated.getSpec());
        assertNotNull(updated.getDatj());

        final Vector<Med> found = new Vector<Med>();
        // Upper-case "SOPH" finds "Sophie" because the stub lower-cases both sides, and the test
        // reads the results right after the call.
        srv.searchMed("SOPH", new SearchMedListener() {
            public void onSearchMedResult(Vector<Med> meds) {
                found.addAll(meds);
            }
        });
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());

        srv.deleteMed(id);
        assertNull(find(srv.getAllMed(), id));
        assertEquals(4, srv.getAllMed().size());
    }

    @Test(expected = ServiceException.class)
    public void aMethodTheServerDoesNotKnowIsAnError() throws ServiceException {
        // The stub has no case for getMedByID and answers status 500.
        new MedService().call("MedService", "getMedByID", 1);
    }

    @Test
    public void callsToAStoppedServerGiveTheEmptyValuesOrFalse() {
        // With the server stopped, each call below must give an empty list, -1, null or false
        // rather than throw.
        server.stop(0);
        assertTrue(new MedService().getAllMed().isEmpty());
        assertEquals(-1, new MedService().createMed(new Med()));
        assertTrue(new CposService().getAllCpos().isEmpty());
        assertNull(new UsersService().getUsersByID(1));
        assertEquals(Integer.valueOf(-1), new UsersService().checkUser(new Users()));
        assertFalse(new UsersService().updateUsers(new Users()));
        assertFalse(new UsersService().deleteUsers(1));
    }

    @Test
    public void connectChecksTheServerOnlyWhenAsked() throws ServiceException {
        server.stop(0);
        System.setProperty("be.solmevo.triad.checkConnection", "false");
        // With the check turned off, connect doesn't throw even though the server is stopped.
        new UsersService().connect();
        System.setProperty("be.solmevo.triad.checkConnection", "true");
        try {
            new UsersService().connect();
            fail("connect must fail when the server does not answer");
        } catch (ServiceException expected) {
        }
    }
}
