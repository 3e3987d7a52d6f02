/*
 * Adds nothing to BasePresenter for the main window. Its View interface declares no methods beyond
 * PresenterView.
 */
package org.obverix.edgescreenapps.main;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;

public class MainPresenter extends BasePresenter<MainPresenter.View, MainModel> {

    public MainPresenter(MainModel model) {
        super(model);
    }

    public interface View extends PresenterView {
    }
}
