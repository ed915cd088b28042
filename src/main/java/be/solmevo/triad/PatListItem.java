package be.solmevo.triad;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain serializable holder of a row's id, nom, pren, dnais and adr with bare getters and setters.
 * Unlike Pat it fires no change events and has no equals or hashCode of its own, so instances
 * compare by identity.
 */
public class PatListItem implements Serializable{
   private int id;
   private String nom;
   private String pren;
   private Date dnais;
   private String adr;

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setNom(String nom) {
      this.nom = nom;
   }

   public String getNom() {
      return nom;
   }

   public String getAdr() {
      return adr;
   }

   public void setAdr(String adr) {
      this.adr = adr;
   }

   public Date getDnais() {
      return dnais;
   }

   public void setDnais(Date dnais) {
      this.dnais = dnais;
   }

   public String getPren() {
      return pren;
   }

   public void setPren(String pren) {
      this.pren = pren;
   }

   @Override
   public String toString(){
      // Shows only id and nom; a fresh instance prints "PatListItem: 0 / null".
      return "PatListItem: " + id + " / " + nom;
   }
}
