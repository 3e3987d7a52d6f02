/*
 * Pairs an empty view contract with a plain base model; the presenter adds no behaviour beyond its
 * base class.
 */
package org.obverix.edgescreenapps.main.general;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;

public class GeneralPresenter extends BasePresenter<GeneralPresenter.View, BaseModel> {

    public GeneralPresenter(BaseModel model) {
        super(model);
    }

    public interface View extends PresenterView {
    }
}
