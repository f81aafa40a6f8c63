// Stand-in for the maker's InnoCore library (only what counter_guns calls); not the library's code.
package de.ixralia.inno_core;

public class InnoCore {
    /** The mod calls this first in preInit; the library being present is all it checks here, so it returns normally. */
    public static void checkAvailability() {
    }
}
