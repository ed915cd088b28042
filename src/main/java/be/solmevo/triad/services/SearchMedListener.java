package be.solmevo.triad.services;

import be.solmevo.triad.Med;

import java.util.Vector;

/**
 * Receives the doctors found by <code>MedService.searchMed</code>.
 */
public interface SearchMedListener {

    /**
     * Gets an empty Vector both when nothing matches and when the call fails.
     */
    void onSearchMedResult(Vector<Med> meds);
}
