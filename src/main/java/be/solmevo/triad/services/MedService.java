package be.solmevo.triad.services;

import be.solmevo.triad.Med;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class will call the Webservice <code>MedService</code> via the <code>ServiceWrapper</code>.
 */
public class MedService extends ServiceWrapper {

    /**
     * The name of the webservice.
     */
	private final static String SERVICE_NAME = "MedService";

    /**
     * Create a new instance of <code>MedService</code>.
     */
    public MedService() {
	}

	/**
	 * Method that retrieves a list of all Med objects via the webservice.
	 * @return The list with Med objects, empty when the call fails.
	 */
	public Vector<Med> getAllMed(){
		Vector<Med> meds = new Vector<Med>();
		try {
			connect();
			Object result = call(SERVICE_NAME, "getAllMed");
			// The server must answer an ArrayList of Med. Only a ServiceException turns into the
			// empty list.
			meds.addAll((ArrayList<Med>) result);
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return meds;
	}

	/**
	 * Method that searches the Med objects whose name or first name holds a text, and hands them
	 * to a listener; the list is empty when the call fails.
	 * @param text The text searched.
	 * @param listener The listener that receives the result.
	 */
	public void searchMed(String text, SearchMedListener listener){
		Vector<Med> meds = new Vector<Med>();
		try {
			connect();
			Object result = call(SERVICE_NAME, "searchMed", text);
			meds.addAll((ArrayList<Med>) result);
		} catch (ServiceException se) {
			System.err.println(se);
		}
		// Called on failure too, so the listener always receives a Vector, never null.
		listener.onSearchMedResult(meds);
	}

	/**
	 * Method that removes a Med object via the webservice.
	 * @param key The id of the Med object.
	 * @return true when the webservice removed it, false when the call failed.
	 */
	public boolean deleteMed(int key){
		try {
			connect();
			// The answer is ignored: any reply with HTTP 200 counts as removed.
			call(SERVICE_NAME, "deleteMed", key);
		} catch (ServiceException se) {
			System.err.println(se);
			return false;
		}
		return true;
	}

    /**
	 * Method that persists a Med object.
	 * @param med The Med object.
	 * @return The id of the new Med object, -1 when creation fails.
	 */
	public int createMed(Med med){
        int ret = -1;
		try {
			connect();
			Object result = call(SERVICE_NAME, "createMed", med);
			// The server must answer an Integer. ret stays -1 only when a ServiceException is
			// thrown.
			ret = (Integer)result;
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return ret;
	}

	/**
	 * Method that updates a Med object.
	 * @param med The Med object that must be updated.
	 * @return true when the webservice updated it, false when the call failed.
	 */
	public boolean updateMed(Med med){
		try {
			connect();
			// As in deleteMed, success only means that the server answered with HTTP 200.
			call(SERVICE_NAME, "updateMed", med);
		} catch (ServiceException se) {
			System.err.println(se);
			return false;
		}
		return true;
	}
}
