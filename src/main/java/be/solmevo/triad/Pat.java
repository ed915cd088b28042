/*
 * JavaBean holding one record of table 'Pat' as bound properties. Every setter stores the new
 * value and then reports the old and new values through the one PropertyChangeSupport. A listener
 * added with addPropertyChangeListener therefore sees each change made through a setter, including
 * the changes made by copy. Identity rests on id alone, since equals and hashCode ignore every
 * other field. getAge derives an approximate years-months-days age from dnais and the current
 * clock.
 */
package be.solmevo.triad;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

/**
 * JavaBean for table 'Pat'.
 */
public class Pat implements Serializable {
        /**
         * Created with this bean as the event source; every setter and both listener methods go
         * through this one instance.
         */
        private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * A fixed value keeps earlier serialized beans readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

        private Integer id;
        private String nom;
        private String pren;
        private char sexe;
        private Date dnais;
        private String conjoint;
        private String adr;
        private Integer idCpos;
        private String tel;
        private String tel2;
        private String fax;
        private String gsm;
        private Date ddcons;
        private String mut;
        private Short idAssur;
        private String memo;
        private String caveat;
        private Date datj;

        /**
         * Constructor for Pat.
         */
        public Pat() {
        }

        /**
         * Constructor for Pat with its id.
         */
        public Pat(Integer id) {
                // Only id is set; every other reference field stays null and sexe keeps the char
                // default.
                this.id = id;
        }

        /**
         * Constructor for Pat with required fields.
         */
        public Pat(Integer id, String nom, char sexe, Date datj) {
                // Assigns the fields directly, so no change events fire; pren, dnais and the other
                // fields stay null.
                this.id = id;
                this.nom = nom;
                this.sexe = sexe;
                this.datj = datj;
        }

        /**
         * Get attribute id  : java.lang.Integer
         */
        public Integer getId() {
                return id;
        }

        /**
         * Set attribute id  : java.lang.Integer
         */
        public void setId(Integer id) {
                Integer oldId = this.id;
                this.id = id;
                // PropertyChangeSupport sends no event when old and new values are equal and
                // non-null, so setting the same id twice notifies listeners once.
                changeSupport.firePropertyChange("id", oldId, id);
        }

        /**
         * Get attribute nom  : java.lang.String
         */
        public String getNom() {
                return nom;
        }

        /**
         * Set attribute nom  : java.lang.String
         */
        public void setNom(String nom) {
                String oldNom = this.nom;
                this.nom = nom;
                changeSupport.firePropertyChange("nom", oldNom, nom);
        }

        /**
         * Get attribute pren  : java.lang.String
         */
        public String getPren() {
                return pren;
        }

        /**
         * Set attribute pren  : java.lang.String
         */
        public void setPren(String pren) {
                String oldPren = this.pren;
                this.pren = pren;
                changeSupport.firePropertyChange("pren", oldPren, pren);
        }

        /**
         * Get attribute sexe  : char
         */
        public char getSexe() {
                return sexe;
        }

        /**
         * Set attribute sexe  : char
         */
        public void setSexe(char sexe) {
                char oldSexe = this.sexe;
                this.sexe = sexe;
                // Overload resolution widens char to int before boxing, so the int form of
                // firePropertyChange runs and listeners receive Integer values: setting 'F' over
                // the default char sends 0 and 70.
                changeSupport.firePropertyChange("sexe", oldSexe, sexe);
        }

        /**
         * Get attribute dnais  : java.util.Date
         */
        public Date getDnais() {
                return dnais;
        }

        /**
         * Set attribute dnais  : java.util.Date
         */
        public void setDnais(Date dnais) {
                Date oldDnais = this.dnais;
                this.dnais = dnais;
                // The Date object itself is stored and passed on, so a caller that later mutates
                // it changes this bean without any event.
                changeSupport.firePropertyChange("dnais", oldDnais, dnais);
        }

        /**
         * Get attribute conjoint  : java.lang.String
         */
        public String getConjoint() {
                return conjoint;
        }

        /**
         * Set attribute conjoint  : java.lang.String
         */
        public void setConjoint(String conjoint) {
                String oldConjoint = this.conjoint;
                this.conjoint = conjoint;
                changeSupport.firePropertyChange("conjoint", oldConjoint, conjoint);
        }

        /**
         * Get attribute adr  : java.lang.String
         */
        public String getAdr() {
                return adr;
        }

        /**
         * Set attribute adr  : java.lang.String
         */
        public void setAdr(String adr) {
                String oldAdr = this.adr;
                this.adr = adr;
                changeSupport.firePropertyChange("adr", oldAdr, adr);
        }

        /**
         * Get attribute idCpos  : java.lang.Integer
         */
        public Integer getIdCpos() {
                return idCpos;
        }

        /**
         * Set attribute idCpos  : java.lang.Integer
         */
        public void setIdCpos(Integer idCpos) {
                Integer oldIdCpos = this.idCpos;
                this.idCpos = idCpos;
                changeSupport.firePropertyChange("idCpos", oldIdCpos, idCpos);
        }

        /**
         * Get attribute tel  : java.lang.String
         */
        public String getTel() {
                return tel;
        }

        /**
         * Set attribute tel  : java.lang.String
         */
        public void setTel(String tel) {
                String oldTel = this.tel;
                this.tel = tel;
                changeSupport.firePropertyChange("tel", oldTel, tel);
        }

        /**
         * Get attribute tel2  : java.lang.String
         */
        public String getTel2() {
                return tel2;
        }

        /**
         * Set attribute tel2  : java.lang.String
         */
        public void setTel2(String tel2) {
                String oldTel2 = this.tel2;
                this.tel2 = tel2;
                changeSupport.firePropertyChange("tel2", oldTel2, tel2);
        }

        /**
         * Get attribute fax  : java.lang.String
         */
        public String getFax() {
                return fax;
        }

        /**
         * Set attribute fax  : java.lang.String
         */
        public void setFax(String fax) {
                String oldFax = this.fax;
                this.fax = fax;
                changeSupport.firePropertyChange("fax", oldFax, fax);
        }

        /**
         * Get attribute gsm  : java.lang.String
         */
        public String getGsm() {
                return gsm;
        }

        /**
         * Set attribute gsm  : java.lang.String
         */
        public void setGsm(String gsm) {
                String oldGsm = this.gsm;
                this.gsm = gsm;
                changeSupport.firePropertyChange("gsm", oldGsm, gsm);
        }

        /**
         * Get attribute ddcons  : java.util.Date
         */
        public Date getDdcons() {
                return ddcons;
        }

        /**
         * Set attribute ddcons  : java.util.Date
         */
        public void setDdcons(Date ddcons) {
                Date oldDdcons = this.ddcons;
                this.ddcons = ddcons;
                changeSupport.firePropertyChange("ddcons", oldDdcons, ddcons);
        }

        /**
         * Get attribute mut  : java.lang.String
         */
        public String getMut() {
                return mut;
        }

        /**
         * Set attribute mut  : java.lang.String
         */
        public void setMut(String mut) {
                String oldMut = this.mut;
                this.mut = mut;
                changeSupport.firePropertyChange("mut", oldMut, mut);
        }

        /**
         * Get attribute idAssur  : java.lang.Short
         */
        public Short getIdAssur() {
                return idAssur;
        }

        /**
         * Set attribute idAssur  : java.lang.Short
         */
        public void setIdAssur(Short idAssur) {
                Short oldIdAssur = this.idAssur;
                this.idAssur = idAssur;
                changeSupport.firePropertyChange("idAssur", oldIdAssur, idAssur);
        }

        /**
         * Get attribute memo  : java.lang.String
         */
        public String getMemo() {
                return memo;
        }

        /**
         * Set attribute memo  : java.lang.String
         */
        public void setMemo(String memo) {
                String oldMemo = this.memo;
                this.memo = memo;
                changeSupport.firePropertyChange("memo", oldMemo, memo);
        }

        /**
         * Get attribute caveat  : java.lang.String
         */
        public String getCaveat() {
                return caveat;
        }

        /**
         * Set attribute caveat  : java.lang.String
         */
        public void setCaveat(String caveat) {
                String oldCaveat = this.caveat;
                this.caveat = caveat;
                changeSupport.firePropertyChange("caveat", oldCaveat, caveat);
        }

        /**
         * Get attribute datj  : java.util.Date
         */
        public Date getDatj() {
                return datj;
        }

        /**
         * Set attribute datj  : java.util.Date
         */
        public void setDatj(Date datj) {
                Date oldDatj = this.datj;
                this.datj = datj;
                // Like every other setter this always goes through changeSupport; only the
                // constructors set fields without notifying.
                changeSupport.firePropertyChange("datj", oldDatj, datj);
        }





	/**
	 * Depends on id only, so it agrees with equals. Every bean with a null id hashes to 0, and
	 * changing id while the bean sits in a hash-based collection leaves it in the wrong bucket.
	 */
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	public boolean equals(Object object) {
		if (!(object instanceof Pat)) {
			return false;
		}
		Pat other = (Pat) object;
		// Two beans with null ids are equal whatever their other fields hold; otherwise both ids
		// must be equal Integer values.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) return false;
		return true;
	}

	public String toString() {
            // A null nom or pren shows as the text null; for example, a bean with only nom abc
            // prints "abc null".
            return nom + " " + pren;
	}

        /**
         * Copies every field into patCopy through its setters, starting with id, so patCopy's
         * listeners get one event per field that differs. A null target is ignored, and the Date
         * objects are shared with the target rather than duplicated.
         */
        protected void copy(Pat patCopy){
            if(patCopy != null){
                patCopy.setId(id);
                patCopy.setNom(nom);
                patCopy.setPren(pren);
                patCopy.setAdr(adr);
                patCopy.setSexe(sexe);
                patCopy.setDnais(dnais);
                patCopy.setConjoint(conjoint);
                patCopy.setIdCpos(idCpos);
                patCopy.setTel(tel);
                patCopy.setTel2(tel2);
                patCopy.setFax(fax);
                patCopy.setGsm(gsm);
                patCopy.setDdcons(ddcons);
                patCopy.setMut(mut);
                patCopy.setIdAssur(idAssur);
                patCopy.setMemo(memo);
                patCopy.setCaveat(caveat);
                patCopy.setDatj(datj);
            }
        }

        public int[] getAge(){
            // return age:
            // [0] = year(s)
            // [1] = month(s)
            // [2] = day(s)
            int[] age = {-1,-1,-1};
            long days = -1;
            if(dnais != null){
               // Elapsed milliseconds divided by a day's length give whole 24-hour periods. Years
               // use 365.25 days and months a flat 30, so the result only approximates calendar
               // age. Example: 1000 days gives floor(1000/365.25)=2 years, and the remainder 269.5
               // is truncated to 269; then 269/30=8 months and 29 days, giving {2,8,29}.
               days = System.currentTimeMillis() - dnais.getTime();
               days = days/(24*60*60*1000);
               // A dnais in the future makes days negative, so the parts come out zero or
               // negative.
               age[0] = (int)Math.floor((double)days/365.25);
               days = (long)(days%(365.25));
               // days is a long here, so days/30 is already integer division and Math.floor leaves
               // it unchanged.
               age[1] = (int)Math.floor(days/30);
               days = days%30;
               // The remainder after whole 30-day months lies between 0 and 29 for a past dnais.
               age[2] = (int)days;
            }
            return age;
        }

    /**
     * Add PropertyChangeListener.
     *
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners registered here are notified by every setter; the same listener added twice is
        // notified twice.
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove PropertyChangeListener.
     *
     * @param listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removes one registration of listener; a listener that was never added is ignored.
        changeSupport.removePropertyChangeListener(listener);
    }

}
