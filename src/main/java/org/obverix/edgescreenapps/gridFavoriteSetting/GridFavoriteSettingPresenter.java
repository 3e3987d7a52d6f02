package org.obverix.edgescreenapps.gridFavoriteSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingPresenter;

/**
 * A grid has a slot for each of its cells: changing its columns or rows changes its size.
 */
public class GridFavoriteSettingPresenter extends BaseCollectionSettingPresenter {

    public GridFavoriteSettingPresenter(GridFavoriteSettingModel model) {
        super(model);
    }

    public void setColumns(int columns) {
        model.update(realm -> getCollection().setColumnCount(columns));
        setSize(columns * getCollection().getRowCount());
    }

    public void setRows(int rows) {
        model.update(realm -> getCollection().setRowCount(rows));
        setSize(getCollection().getColumnCount() * rows);
    }
}
