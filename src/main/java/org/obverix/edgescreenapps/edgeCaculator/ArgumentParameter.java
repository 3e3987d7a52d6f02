/*
 * Holds an mXparser Argument with its initial value, type, index and presence, starting as NaN and
 * -1.
 */
package org.obverix.edgescreenapps.edgeCaculator;

import org.mariuszgromada.math.mxparser.Argument;

class ArgumentParameter {
    Argument argument = null;
    double initialValue = Double.NaN;
    int initialType=-1;
    int index=0;
    int presence=-1;
}
