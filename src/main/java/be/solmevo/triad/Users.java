/*
 * Serializable bean for one 'Users' row: an id, a login and a password, each with a plain getter
 * and setter. UserLoginService fills the login and passwd and hands the bean to
 * UsersService.checkUser to authenticate.
 */
package be.solmevo.triad;

import java.io.Serializable;

/**
 * JavaBean for table 'Users': a login and its password.
 */
public class Users implements Serializable {
   private static final long serialVersionUID = 1L;

   private Integer id;
   private String login;
   private String passwd;

   public Integer getId() {
      return id;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public String getLogin() {
      return login;
   }

   public void setLogin(String login) {
      this.login = login;
   }

   public String getPasswd() {
      return passwd;
   }

   public void setPasswd(String passwd) {
      this.passwd = passwd;
   }
}
