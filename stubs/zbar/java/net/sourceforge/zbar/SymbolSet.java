// Stand-in for the ZBar library (not served): only the members the app calls.
package net.sourceforge.zbar;

import java.util.ArrayList;

/**
 * Extending ArrayList lets this stub add symbols, unlike ZBar's SymbolSet, which callers only
 * iterate.
 */
public class SymbolSet extends ArrayList<Symbol> {
}
