package be.solmevo.triad.services;

import be.solmevo.triad.Users;

import org.jdesktop.swingx.auth.LoginService;

/**
 * Login service of the login pane: the login and password must be those of a user of the TriAD
 * server, as checked by <code>UsersService.checkUser</code>.
 */
public class UserLoginService extends LoginService {

    private UsersService usersSrv = new UsersService();

    @Override
    public boolean authenticate(String name, char[] password, String server) throws Exception {
        Users user = new Users();
        user.setLogin(name);
        user.setPasswd(new String(password));
        // Any answer from checkUser other than -1 logs the user in.
        return usersSrv.checkUser(user) != -1;
    }
}
