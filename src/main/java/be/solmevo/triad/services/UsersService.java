package be.solmevo.triad.services;

import be.solmevo.triad.Users;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class will call the Webservice <code>UsersService</code> via the <code>ServiceWrapper</code>.
 */
public class UsersService extends ServiceWrapper {

    /**
     * The name of the webservice.
     */
	private final static String SERVICE_NAME = "UsersService";
	
    /**
     * Create a new instance of <code>UsersService</code>.
     */
    public UsersService() {
	}
	
	/**
	 * Method that retrieves an User object via the webservice.
	 * @param key The id of the User object.
	 * @return The retrieved User object.
	 */
	public Users getUsersByID(int key){
		// Stays null when the call fails, so callers must handle a null result.
		Users users = null;
		try {
			connect();
			Object result = call(SERVICE_NAME, "getUsersByID", key);
			users = (Users) result;
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return users;
	}	
	
	/**
	 * Method that retrieves a list of all User objects via the webservice.
	 * @return The list with User objects.
	 */
	public Vector<Users> getAllUsers(){
		// Starts empty and is returned even when the call fails, so callers never receive null
		// from this method.
		Vector<Users> userss = new Vector<Users>();
		try {
			connect();
			Object result = call(SERVICE_NAME, "getAllUsers");
			// The service is expected to return an ArrayList; any other type makes this cast throw
			// ClassCastException, which is not caught here.
			ArrayList<Users> temp = (ArrayList<Users>) result;
			if (temp.size() > 0){
				userss.addAll(temp);
			}
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return userss;
	}

	/**
	 * Method that checks a user/password combination for a user.
	 * 
	 * @param user
	 *            The User object that must be checked.
	 * @return The id of the user.
	 */
	public Integer checkUser(Users user) {
		// -1 is returned when the call fails with a ServiceException, so callers can tell a failed
		// check from a real id.
		Integer userId = -1;
		try {
			connect();
			Object result = call(SERVICE_NAME, "checkUser", user.getLogin(), user.getPasswd());
			userId = (Integer) result;
		} catch (ServiceException se) {
			System.err.println(se);
		}

		return userId;		
	}
	
	/**
	 * Method that removes an User object via the webservice.
	 * @param key The id of the User object.
	 * @return true when the webservice removed it, false when the call failed.
	 */
	public boolean deleteUsers(int key){
		try {
			connect();
			call(SERVICE_NAME, "deleteUsers", key);
		} catch (ServiceException se) {
			System.err.println(se);
			return false;
		}
		return true;
	}
	
    /**
	 * Method that persists an User object.
	 * @param users The User object.
	 */
	public int createUsers(Users users){
        // -1 is returned when creation fails with a ServiceException; otherwise the value comes
        // from the service.
        int ret = -1;
		try {
			connect();
			Object result = call(SERVICE_NAME, "createUsers", users);
			ret = (Integer)result;
		} catch (ServiceException se) {
			System.err.println(se);
		}
		
		return ret;
	}
	
	/**
	 * Method that updates an User object.
	 * @param users The User object that must be updated.
	 * @return true when the webservice updated it, false when the call failed.
	 */
	public boolean updateUsers(Users users){
		try {
			connect();
			call(SERVICE_NAME, "updateUsers", users);
		} catch (ServiceException se) {
			System.err.println(se);
			return false;
		}
		return true;
	}
}
