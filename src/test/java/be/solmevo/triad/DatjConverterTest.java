/*
 * Tests TriADApp.datjConverter. A Date turned into text must convert back to an equal Date, so the
 * text format loses nothing for that value. Text that can't be parsed must give null rather than
 * throw.
 */
package be.solmevo.triad;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.*;

public class DatjConverterTest {

    @Test
    public void aDateGoesToTextAndBack() {
        Date datj = new Date(1767225600000L);
        String text = TriADApp.datjConverter.convertForward(datj);
        assertEquals(datj, TriADApp.datjConverter.convertReverse(text));
    }

    @Test
    public void textThatCannotBeParsedGivesNull() {
        assertNull(TriADApp.datjConverter.convertReverse("hier"));
    }
}
