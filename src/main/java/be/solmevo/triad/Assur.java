package be.solmevo.triad;

import java.io.Serializable;

/**
 * Insurance status (table 'Assur'); only listed in TriADApp.assurList for now.
 */
public class Assur implements Serializable {
   /**
    * Fixed id, so serialized instances keep one class version for as long as this value stays the
    * same.
    */
   private static final long serialVersionUID = 1L;
}
