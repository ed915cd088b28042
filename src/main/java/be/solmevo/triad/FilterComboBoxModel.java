/*
 * Swing combo-box model that can hide items whose key does not start with a prefix. The key of
 * each item comes from a no-argument method named at construction. That method is looked up by
 * reflection on the class of the first item and then called on every item, so all items must offer
 * it and it must return a String. While the filter is null, getSize and getElementAt pass straight
 * to DefaultComboBoxModel. Once a filter is set, both rescan the whole list on each call and count
 * only matching items, so visible indexes run over the matches alone.
 */
package be.solmevo.triad;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

public class FilterComboBoxModel extends DefaultComboBoxModel {

    /**
     * Case-sensitive prefix tested with startsWith; an empty string matches every item, and null
     * turns filtering off.
     */
    protected String filter = null;
    protected String keyMethodName = null;
    private Method getKeyMethod;

    public FilterComboBoxModel(Vector<?> v, String keyMethodName) {
        super(v);
        this.keyMethodName = keyMethodName;
    }

    public FilterComboBoxModel(Object[] items, String keyMethodName) {
        super(items);
        this.keyMethodName = keyMethodName;
    }

    public FilterComboBoxModel(String keyMethodName) {
        this.keyMethodName = keyMethodName;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Object getElementAt(int index) {
        if (filter == null)
            return super.getElementAt(index);

        // to implement a filter, I need to reimplement all methods of
        // DefaultComboBoxModel class... not yet done
        int s = super.getSize();
        if (s > 0) {
            int cpt = -1;

            try {
                getKeyMethod = super.getElementAt(0).getClass().getMethod(keyMethodName);
                for (int i = 0; i < s; i++) {
                    Object o = super.getElementAt(i);
                    String key = (String) getKeyMethod.invoke(o);
                    // Example: keys abc, xyz, abd with filter "ab" give getSize 2; getElementAt(1)
                    // reaches cpt 1 only at i=2 and returns the abd item.
                    if (key.startsWith(filter))
                        cpt++;
                    if (cpt == index)
                        return o;
                }
                return null;
            } catch (Exception ex) {
                Logger.getLogger(FilterComboBoxModel.class.getName()).log(Level.SEVERE, null, ex);
            }

            return null;
        }
        return null;
    }

    public int getSize() {
        int s = super.getSize();
        int cpt = 0;

        if (filter == null)
            cpt = s;
        else
            try {
                getKeyMethod = super.getElementAt(0).getClass().getMethod(keyMethodName);
                for (int i = 0; i < s; i++) {
                    Object o = super.getElementAt(i);
                    String key = (String) getKeyMethod.invoke(o);
                    if (key.startsWith(filter))
                        cpt++;
                }
            } catch (Exception ex) {
                Logger.getLogger(FilterComboBoxModel.class.getName()).log(Level.SEVERE, null, ex);
            }
        return cpt;
    }
}
