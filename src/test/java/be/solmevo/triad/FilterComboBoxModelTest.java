/*
 * Tests FilterComboBoxModel over Cpos items keyed through the method named "getCode". setFilter
 * keeps only the items whose code starts with the filter, in their original order. A null filter
 * brings every item back.
 */
package be.solmevo.triad;

import org.junit.Test;

import static org.junit.Assert.*;

public class FilterComboBoxModelTest {

    private static Cpos cpos(String code) {
        Cpos c = new Cpos();
        c.setCode(code);
        return c;
    }

    @Test
    public void theFilterCountsAndIndexesOnlyTheItemsWhoseKeyStartsWithIt() {
        // Two of the four codes start with "13": items 1 and 3. They become filtered indexes 0 and
        // 1.
        Cpos[] items = {cpos("1000"), cpos("1348"), cpos("5000"), cpos("1300")};
        FilterComboBoxModel model = new FilterComboBoxModel(items, "getCode");
        assertEquals(4, model.getSize());

        model.setFilter("13");
        assertEquals(2, model.getSize());
        assertSame(items[1], model.getElementAt(0));
        assertSame(items[3], model.getElementAt(1));
        // Past the end of the filtered items, getElementAt returns null instead of throwing.
        assertNull(model.getElementAt(2));

        model.setFilter("9");
        assertEquals(0, model.getSize());

        model.setFilter(null);
        assertEquals(4, model.getSize());
        assertSame(items[2], model.getElementAt(2));
    }
}
