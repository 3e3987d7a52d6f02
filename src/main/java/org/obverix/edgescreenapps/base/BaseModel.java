package org.obverix.edgescreenapps.base;

/**
 * The data side of a presenter; clear() releases what it holds when the view goes.
 */
public abstract class BaseModel {
    public abstract void clear();
}
