package org.obverix.edgescreenapps.base;

/**
 * What a presenter talks to: each screen's View interface extends this.
 */
public interface PresenterView {
}
