/*
 * Stand-in for the TriAD server, which is not part of this project: for development and tests
 * only. It answers, on loopback, the calls that be.solmevo.triad.services.ServiceWrapper sends
 * (service name, method name and arguments as serialized Java objects in an HTTP POST) for
 * UsersService, MedService and CposService. Its records are kept in memory, seeded at start from
 * the data files users.txt, cpos.txt and med.txt, and every answer is computed from them.
 */
package be.solmevo.triad.stubs;

import be.solmevo.triad.Cpos;
import be.solmevo.triad.Med;
import be.solmevo.triad.Users;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class StandInServer implements HttpHandler {

    private final TreeMap<Integer, Users> users = new TreeMap<>();
    private final TreeMap<Integer, Med> meds = new TreeMap<>();
    private final List<Cpos> cposList = new ArrayList<>();

    /**
     * Arguments: the port (8765 when none) and the folder of the data files (stubs/data when none).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("TriAD stand-in server on http://localhost:" + server.getAddress().getPort() + "/triad");
    }

    /**
     * Starts a server on the loopback address, at path /triad; port 0 takes a free port.
     */
    public static HttpServer start(int port, File dataDir) throws IOException, ParseException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/triad", new StandInServer(dataDir));
        server.start();
        return server;
    }

    private StandInServer(File dataDir) throws IOException, ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String[] f : read(new File(dataDir, "users.txt"))) {
            Users u = new Users();
            u.setId(Integer.valueOf(f[0]));
            u.setLogin(f[1]);
            u.setPasswd(f[2]);
            users.put(u.getId(), u);
        }
        for (String[] f : read(new File(dataDir, "cpos.txt"))) {
            Cpos c = new Cpos();
            c.setId(Integer.valueOf(f[0]));
            c.setCode(f[1]);
            c.setLocalite(f[2]);
            cposList.add(c);
        }
        for (String[] f : read(new File(dataDir, "med.txt"))) {
            Med m = new Med();
            m.setId(Integer.parseInt(f[0]));
            m.setNom(f[1]);
            m.setPren(f[2]);
            m.setInami(f[3]);
            m.setSpec(f[4]);
            m.setAdr(f[5]);
            m.setIdCpos(f[6] == null ? null : Integer.valueOf(f[6]));
            m.setTel(f[7]);
            m.setGsm(f[8]);
            m.setFax(f[9]);
            m.setMemo(f[10]);
            m.setDatj(f[11] == null ? null : df.parse(f[11]));
            meds.put(m.getId(), m);
        }
    }

    /**
     * The records of a data file: one a line, fields split on ';', an empty field read as null;
     * blank lines and lines starting with '#' are skipped.
     */
    private static List<String[]> read(File file) throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(";", -1);
            for (int i = 0; i < fields.length; i++) {
                fields[i] = fields[i].isEmpty() ? null : fields[i];
            }
            records.add(fields);
        }
        return records;
    }

    /**
     * GET answers that the server is up (connect's check); POST answers a call with its
     * serialized result, or with status 500 and the error's text.
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        if ("GET".equals(exchange.getRequestMethod())) {
            body = "TriAD stand-in server".getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody());
                String service = (String) in.readObject();
                String method = (String) in.readObject();
                Object[] args = (Object[]) in.readObject();
                Object result;
                synchronized (this) {
                    result = answer(service + "." + method, args);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(result);
                out.close();
                body = bytes.toByteArray();
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private Object answer(String call, Object[] args) {
        switch (call) {
            case "UsersService.getUsersByID":
                return users.get((Integer) args[0]);
            case "UsersService.getAllUsers":
                return new ArrayList<>(users.values());
            case "UsersService.checkUser":
                for (Users u : users.values()) {
                    if (u.getLogin().equals(args[0]) && u.getPasswd().equals(args[1])) {
                        return u.getId();
                    }
                }
                return -1;
            case "UsersService.createUsers": {
                Users u = (Users) args[0];
                u.setId(users.isEmpty() ? 1 : users.lastKey() + 1);
                users.put(u.getId(), u);
                return u.getId();
            }
            case "UsersService.updateUsers":
                users.put(existing(users, ((Users) args[0]).getId()), (Users) args[0]);
                return null;
            case "UsersService.deleteUsers":
                users.remove(existing(users, (Integer) args[0]));
                return null;
            case "MedService.getAllMed":
                return new ArrayList<>(meds.values());
            case "MedService.searchMed": {
                String text = ((String) args[0]).toLowerCase();
                ArrayList<Med> found = new ArrayList<>();
                for (Med m : meds.values()) {
                    if (holds(m.getNom(), text) || holds(m.getPren(), text)) {
                        found.add(m);
                    }
                }
                return found;
            }
            case "MedService.createMed": {
                Med m = (Med) args[0];
                m.setId(meds.isEmpty() ? 1 : meds.lastKey() + 1);
                m.setDatj(new Date());
                meds.put(m.getId(), m);
                return m.getId();
            }
            case "MedService.updateMed": {
                Med m = (Med) args[0];
                m.setDatj(new Date());
                meds.put(existing(meds, m.getId()), m);
                return null;
            }
            case "MedService.deleteMed":
                meds.remove(existing(meds, (Integer) args[0]));
                return null;
            case "CposService.getAllCpos":
                return new ArrayList<>(cposList);
            default:
                throw new IllegalArgumentException("unknown method " + call);
        }
    }

    private static boolean holds(String field, String lowerText) {
        return field != null && field.toLowerCase().contains(lowerText);
    }

    private static Integer existing(TreeMap<Integer, ?> records, Integer id) {
        if (!records.containsKey(id)) {
            throw new IllegalArgumentException("no record with id " + id);
        }
        return id;
    }
}
