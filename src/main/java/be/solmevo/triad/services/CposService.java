package be.solmevo.triad.services;

import be.solmevo.triad.Cpos;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class will call the Webservice <code>CposService</code> via the <code>ServiceWrapper</code>.
 */
public class CposService extends ServiceWrapper {

    /**
     * The name of the webservice.
     */
	private final static String SERVICE_NAME = "CposService";

	/**
	 * Method that retrieves a list of all postal codes via the webservice.
	 * @return The list with Cpos objects, empty when the call fails.
	 */
	public Vector<Cpos> getAllCpos(){
		Vector<Cpos> cposs = new Vector<Cpos>();
		try {
			connect();
			Object result = call(SERVICE_NAME, "getAllCpos");
			// The server must answer an ArrayList of Cpos. Only a ServiceException turns into the
			// empty list.
			cposs.addAll((ArrayList<Cpos>) result);
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return cposs;
	}
}
