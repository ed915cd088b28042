/*
 * JavaBean holding one record of table 'Prest' as bound properties, built the same way as Pat:
 * each setter stores the value and reports the old and new values through one
 * PropertyChangeSupport. idMedp, idPat, idCabinet and the four idInami fields hold numeric ids
 * rather than objects. Identity rests on id alone. copy pushes every field into another instance
 * through its setters, so that instance's listeners hear each change.
 */
package be.solmevo.triad;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Date;

/**
 * JavaBean for table 'Prest'.
 */
public class Prest implements Serializable {
        /**
         * The event source is this bean; every setter and both listener methods share this
         * instance.
         */
        private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * A fixed value keeps earlier serialized beans readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

        private Integer id;
        private Date dprest;
        private Short idCabinet;
        private Integer idMedp;
        private Integer idPat;
        private Short paye;
        private String codep;
        private String memo;
        private Integer idInami1;
        private Integer idInami2;
        private Integer idInami3;        
        private Integer idInami4;
        private Date datj;

        /**
         * Constructor for Prest.
         */
        public Prest() {
        }

        /**
         * Constructor for Prest with its id.
         */
        public Prest(Integer id) {
                // Only id is set; all other fields stay null.
                this.id = id;
        }

        /**
         * Constructor for Prest with required fields.
         */
        public Prest(int id, Date dprest, short idCabinet, Integer idMedp, Integer idPat, short paye) {
                // The int and short parameters are boxed into the Integer and Short fields, so
                // this form never leaves id, idCabinet or paye null; direct assignment fires no
                // events.
                this.id = id;
                this.dprest = dprest;
                this.idCabinet = idCabinet;
                this.idMedp = idMedp;
                this.idPat = idPat;
                this.paye = paye;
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
                // No event is sent when old and new ids are equal and non-null.
                changeSupport.firePropertyChange("id", oldId, id);
        }

        /**
         * Get attribute dprest  : java.util.Date
         */
        public Date getDprest() {
                return dprest;
        }

        /**
         * Set attribute dprest  : java.util.Date
         */
        public void setDprest(Date dprest) {
                // The Date is stored by reference, so mutating it afterwards alters this bean
                // without an event.
                Date oldDprest = this.dprest;
                this.dprest = dprest;
                changeSupport.firePropertyChange("dprest", oldDprest, dprest);
        }

        /**
         * Get attribute idCabinet  : java.lang.Short
         */
        public Short getIdCabinet() {
                return idCabinet;
        }

        /**
         * Set attribute idCabinet  : java.lang.Short
         */
        public void setIdCabinet(Short idCabinet) {
                Short oldIdCabinet = this.idCabinet;
                this.idCabinet = idCabinet;
                // A null clears the field and fires with null as the new value; callers passing
                // short literals get them boxed.
                changeSupport.firePropertyChange("idCabinet", oldIdCabinet, idCabinet);
        }

        /**
         * Get attribute idMedp  : java.lang.Integer
         */
        public Integer getIdMedp() {
                return idMedp;
        }

        /**
         * Set attribute idMedp  : java.lang.Integer
         */
        public void setIdMedp(Integer idMedp) {
                Integer oldIdMedp = this.idMedp;
                this.idMedp = idMedp;
                changeSupport.firePropertyChange("idMedp", oldIdMedp, idMedp);
        }

        /**
         * Get attribute idPat  : java.lang.Integer
         */
        public Integer getIdPat() {
                return idPat;
        }

        /**
         * Set attribute idPat  : java.lang.Integer
         */
        public void setIdPat(Integer idPat) {
                Integer oldIdPat = this.idPat;
                this.idPat = idPat;
                // idPat holds a number only; nothing here checks it against any Pat.
                changeSupport.firePropertyChange("idPat", oldIdPat, idPat);
        }

        /**
         * Get attribute paye  : java.lang.Short
         */
        public Short getPaye() {
                return paye;
        }

        /**
         * Set attribute paye  : java.lang.Short
         */
        public void setPaye(Short paye) {
                Short oldPaye = this.paye;
                this.paye = paye;
                // Any Short value is accepted; no range is checked here.
                changeSupport.firePropertyChange("paye", oldPaye, paye);
        }

        /**
         * Get attribute codep  : java.lang.String
         */
        public String getCodep() {
                return codep;
        }

        /**
         * Set attribute codep  : java.lang.String
         */
        public void setCodep(String codep) {
                String oldCodep = this.codep;
                this.codep = codep;
                changeSupport.firePropertyChange("codep", oldCodep, codep);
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
         * Get attribute idInami1  : java.lang.Integer
         */
        public Integer getIdInami1() {
                return idInami1;
        }

        /**
         * Set attribute idInami1  : java.lang.Integer
         */
        public void setIdInami1(Integer idInami1) {
                Integer oldIdInami1 = this.idInami1;
                this.idInami1 = idInami1;
                // The four idInami setters are independent; each fires only its own property name,
                // so listeners must watch each one.
                changeSupport.firePropertyChange("idInami1", oldIdInami1, idInami1);
        }

        /**
         * Get attribute idInami2  : java.lang.Integer
         */
        public Integer getIdInami2() {
                return idInami2;
        }

        /**
         * Set attribute idInami2  : java.lang.Integer
         */
        public void setIdInami2(Integer idInami2) {
	        Integer oldIdInami2 = this.idInami2;
	        this.idInami2 = idInami2;
	        changeSupport.firePropertyChange("idInami2", oldIdInami2, idInami2);
        }

        /**
         * Get attribute idInami3  : java.lang.Integer
         */
        public Integer getIdInami3() {
                return idInami3;
        }

        /**
         * Set attribute idInami3  : java.lang.Integer
         */
        public void setIdInami3(Integer idInami3) {
                Integer oldIdInami3 = this.idInami3;
                this.idInami3 = idInami3;
                changeSupport.firePropertyChange("idInami3", oldIdInami3, idInami3);
        }

        /**
         * Get attribute idInami4  : java.lang.Integer
         */
        public Integer getIdInami4() {
                return idInami4;
        }

        /**
         * Set attribute idInami4  : java.lang.Integer
         */
        public void setIdInami4(Integer idInami4) {
                Integer oldIdInami4 = this.idInami4;
                this.idInami4 = idInami4;
                changeSupport.firePropertyChange("idInami4", oldIdInami4, idInami4);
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
                changeSupport.firePropertyChange("datj", oldDatj, datj);
        }





	/**
	 * The hash depends only on id, matching equals. Beans with a null id all hash to 0, and an id
	 * change while the bean is held in a hash set or as a map key strands the entry.
	 */
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	public boolean equals(Object object) {
		if (!(object instanceof Prest)) {
			return false;
		}
		Prest other = (Prest) object;
		// Two beans with null ids count as equal regardless of their other fields.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) return false;
		return true;
	}

	public String toString() {
            // Prints only id, for example be.solmevo.triad.Prest[id=12]; a null id shows as
            // id=null.
            return "be.solmevo.triad.Prest[id=" + id + "]";
	}

        /**
         * Copies all thirteen data fields into prestCopy through its setters, id first, so each
         * field that differs raises one event on prestCopy. A null target is skipped, and Date
         * values are shared, not duplicated.
         */
        protected void copy(Prest prestCopy){
            if(prestCopy != null){
                prestCopy.setId(id);
                prestCopy.setDprest(dprest);
                prestCopy.setMemo(memo);
                prestCopy.setIdMedp(idMedp);
                prestCopy.setIdPat(idPat);
                prestCopy.setIdInami1(idInami1);
                prestCopy.setIdInami2(idInami2);
                prestCopy.setIdInami3(idInami3);
                prestCopy.setIdInami4(idInami4);
                prestCopy.setIdCabinet(idCabinet);
                prestCopy.setCodep(codep);
                prestCopy.setPaye(paye);
                prestCopy.setDatj(datj);
            }
        }

    /**
     * Add PropertyChangeListener.
     *
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners added here hear every setter, including the changes made when this bean is the
        // target of copy.
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove PropertyChangeListener.
     *
     * @param listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removes one registration; a listener that was never added is ignored.
        changeSupport.removePropertyChangeListener(listener);
    }

}
