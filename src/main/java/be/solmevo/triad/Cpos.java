package be.solmevo.triad;

import java.io.Serializable;

/**
 * Postal code of a town (table 'Cpos'); the city combo shows its town.
 */
public class Cpos implements Serializable {
   /**
    * Fixed so Cpos objects read back from the server's serialized answer match this class.
    */
   private static final long serialVersionUID = 1L;

   private Integer id;
   private String code;
   private String localite;

   public Integer getId() {
      return id;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public String getCode() {
      return code;
   }

   public void setCode(String code) {
      this.code = code;
   }

   public void setLocalite(String localite) {
      this.localite = localite;
   }

   @Override
   public String toString() {
      // The city combo shows this text, so it stays null until setLocalite is called.
      return localite;
   }
}
