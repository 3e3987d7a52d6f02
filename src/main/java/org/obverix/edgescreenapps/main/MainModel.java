package org.obverix.edgescreenapps.main;

import org.obverix.edgescreenapps.base.BaseModel;

/**
 * The main window keeps no data of its own.
 */
public class MainModel extends BaseModel {
    @Override
    public void clear() {
    }
}
