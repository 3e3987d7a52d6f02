/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package org.obverix.edgescreenapps.main.general;

public class GeneralModel {
}
