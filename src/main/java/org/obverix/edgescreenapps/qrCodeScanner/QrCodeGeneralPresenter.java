/*
 * Presenter for the QR screen, typed on its own View contract and QrCodeGeneralModel; it only
 * forwards the model and the attached view to BasePresenter.
 */
package org.obverix.edgescreenapps.qrCodeScanner;

import android.graphics.Bitmap;
import android.net.Uri;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;

public class QrCodeGeneralPresenter extends BasePresenter<QrCodeGeneralPresenter.View, QrCodeGeneralModel> {

    public QrCodeGeneralPresenter(QrCodeGeneralModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
    }

    /**
     * Calls the presenter can make on the screen: build, save and send the QR image, and turn a
     * Uri into a Bitmap.
     */
    public interface View extends PresenterView {
        void createQrNormal();

        void saveImageQr();

        void sentQrImage();

        Bitmap getBitmapFromUri(Uri uri);
    }
}
