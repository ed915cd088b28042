package be.solmevo.triad.services;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Base of the services: calls a method of a webservice of the TriAD server. The service name, the
 * method name and the arguments are sent as serialized Java objects in an HTTP POST, and the
 * server answers with the serialized result, or with an error status and its message.
 * The server's address is the system property <code>be.solmevo.triad.server</code>.
 */
public class ServiceWrapper {

    /**
     * The server's address when the property <code>be.solmevo.triad.server</code> is not set.
     */
    private final static String DEFAULT_SERVER = "http://localhost:8765/triad";

    /**
     * When the property <code>be.solmevo.triad.checkConnection</code> is "true", checks that the
     * server answers before a call.
     */
    protected void connect() throws ServiceException {
        // Boolean.getBoolean is true only for the text "true", in any case. When the property is
        // unset, no check and no extra request are made.
        if (Boolean.getBoolean("be.solmevo.triad.checkConnection")) {
            try {
                HttpURLConnection con = open();
                int code = con.getResponseCode();
                // Only the status code is needed, so the connection is closed before that code is
                // checked.
                con.disconnect();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new ServiceException("TriAD server answers " + code);
                }
            } catch (IOException ioe) {
                throw new ServiceException("TriAD server unreachable: " + ioe, ioe);
            }
        }
    }

    /**
     * Calls <code>method</code> of the webservice <code>service</code> with the given arguments.
     * @return the server's answer, null for a method that returns nothing.
     */
    protected Object call(String service, String method, Object... args) throws ServiceException {
        try {
            HttpURLConnection con = open();
            // Output has to be enabled before getOutputStream is called, or the connection refuses
            // to write.
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
            out.writeObject(service);
            out.writeObject(method);
            // The order is the protocol: service, then method, then the argument array, which is
            // empty when a call passes no arguments.
            out.writeObject(args);
            // Closing flushes the request; the response code is read only after that.
            out.close();
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                InputStream err = con.getErrorStream();
                // The \A delimiter reads the whole body as one token; an empty body gives an empty
                // message.
                Scanner msg = new Scanner(err == null ? con.getInputStream() : err, "UTF-8").useDelimiter("\\A");
                throw new ServiceException(service + "." + method + ": " + con.getResponseCode() + " "
                        + (msg.hasNext() ? msg.next() : ""));
            }
            // On HTTP 200 the body holds one serialized object, which is the method's result.
            ObjectInputStream in = new ObjectInputStream(con.getInputStream());
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException ioe) {
            throw new ServiceException(service + "." + method + " failed: " + ioe, ioe);
        } catch (ClassNotFoundException cnfe) {
            throw new ServiceException(service + "." + method + " answered an unknown type: " + cnfe, cnfe);
        }
    }

    private HttpURLConnection open() throws IOException {
        // The property is read on every call, so a new value redirects every later call.
        URL url = new URL(System.getProperty("be.solmevo.triad.server", DEFAULT_SERVER));
        return (HttpURLConnection) url.openConnection();
    }
}
