/*
 * Model for the QR screen; it holds no state, so clear releases nothing.
 */
package org.obverix.edgescreenapps.qrCodeScanner;

import org.obverix.edgescreenapps.base.BaseModel;

public class QrCodeGeneralModel extends BaseModel {

    @Override
    public void clear() {

    }
}
