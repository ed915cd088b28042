package be.solmevo.triad;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

/**
 * JavaBean for table 'Med'.
 */
public class Med implements Serializable {
        /**
         * Listeners are told about each setter call. Property changes where old and new values are
         * equal are not fired.
         */
        private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * Explicit so a Med serialized in a call to the server keeps a matching class version.
	 * changeSupport is serialized along with the fields, and PropertyChangeSupport writes only
	 * listeners that are themselves Serializable.
	 */
	private static final long serialVersionUID = 1L;
        /**
         * 0 for a doctor not yet stored: the form shows 0 after New and the server's id after the
         * save.
         */
        private int id;
        private String nom;
        private String pren;
        private String inami;
        private String spec;
        private String adr;
        /**
         * Id of a Cpos row, not the postal code text; null when no city is chosen, which a save
         * with an empty code stores.
         */
        private Integer idCpos;
        private String tel;
        private String gsm;
        private String fax;
        private String memo;
        private Date datj;

        /**
         * Constructor for Med.
         */
        public Med() {
        }

        /**
         * Get attribute id  : int
         */
        public int getId() {
                return id;
        }

        /**
         * Set attribute id  : int
         */
        public void setId(int id) {
                // The old value must be read before the assignment. The int overload then fires
                // only when the two ids differ.
                int oldId = this.id;
                this.id = id;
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
                // Fires even when both values are null, since the equality check is skipped for
                // null. Equal non-null strings fire nothing.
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
         * Get attribute inami  : java.lang.String
         */
        public String getInami() {
                return inami;
        }

        /**
         * Set attribute inami  : java.lang.String
         */
        public void setInami(String inami) {
                String oldInami = this.inami;
                this.inami = inami;
                changeSupport.firePropertyChange("inami", oldInami, inami);
        }

        /**
         * Get attribute spec  : java.lang.String
         */
        public String getSpec() {
                return spec;
        }

        /**
         * Set attribute spec  : java.lang.String
         */
        public void setSpec(String spec) {
                String oldSpec = this.spec;
                this.spec = spec;
                changeSupport.firePropertyChange("spec", oldSpec, spec);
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
                // Compared with equals, so an Integer of the same value fires nothing, whatever
                // its instance.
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
                // Passing the same Date object, or one with the same time, fires nothing, so a
                // Date changed in place is never reported.
                changeSupport.firePropertyChange("datj", oldDatj, datj);
        }

        /**
         * Copies every field into medCopy through the setters, so medCopy's listeners get one
         * event per changed field. Date objects are shared, not cloned. A null target does
         * nothing.
         */
        protected void copy(Med medCopy){
            if(medCopy != null){
                // Copied in field order, so medCopy's listeners get the id event before the
                // others.
                medCopy.setId(id);
                medCopy.setNom(nom);
                medCopy.setPren(pren);
                medCopy.setInami(inami);
                medCopy.setSpec(spec);
                medCopy.setAdr(adr);
                medCopy.setIdCpos(idCpos);
                medCopy.setTel(tel);
                medCopy.setGsm(gsm);
                medCopy.setFax(fax);
                medCopy.setMemo(memo);
                medCopy.setDatj(datj);
            }
        }

    /**
     * Add PropertyChangeListener.
     *
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // The same listener added twice receives each event twice; a null listener is ignored.
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove PropertyChangeListener.
     *
     * @param listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removes one registration; a listener that isn't registered, or null, is ignored.
        changeSupport.removePropertyChangeListener(listener);
    }

}
