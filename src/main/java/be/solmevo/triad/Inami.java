/*
 * Serializable bean for one INAMI row, holding an id, the code and its name. The class has only
 * getters, and its own code never assigns the fields.
 */
package be.solmevo.triad;

import java.io.Serializable;

/**
 * INAMI nomenclature code with its name (table 'Inami').
 */
public class Inami implements Serializable {
   private static final long serialVersionUID = 1L;

   private Integer id;
   private String code;
   private String nom;

   public Integer getId() {
      return id;
   }

   public String getCode() {
      return code;
   }

   public String getNom() {
      return nom;
   }
}
