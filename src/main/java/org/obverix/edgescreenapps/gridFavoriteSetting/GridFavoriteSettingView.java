/*
 * Builds the grid favourites' setting activity on the base collection-setting screen and lays the
 * slots out in a grid with one span per column. showCollection fills each setting row from the
 * Collection. The click handlers open number pickers, a single-choice position dialog or the base
 * colour and long-press choosers, or flip a boolean. Column and row changes go through the
 * presenter's setColumns and setRows, which also resize the slot list to columns times rows. Every
 * other change goes through presenter.update with a lambda on the collection.
 */
package org.obverix.edgescreenapps.gridFavoriteSetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView;
import org.obverix.edgescreenapps.dagger.DaggerGridFavoriteSettingComponent;
import org.obverix.edgescreenapps.dagger.GridFavoriteSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Collection;

/**
 * The setting screen of a grid of favourites: its columns and rows (its slots are its cells),
 * spacing, margins, position, background colour, long press and switches; the slots show as the grid.
 */
public class GridFavoriteSettingView extends BaseCollectionSettingView<Void, GridFavoriteSettingPresenter> {
    LinearLayout marginLayout;
    View columnsCount;
    TextView columnsCountTitle;
    TextView rowsCountTitle;
    TextView columnsCountValue;
    View rowsCount;
    TextView rowsCountValue;
    TextView space;
    TextView position;
    TextView horizontalMargin;
    TextView verticalMargin;
    Switch stayOnScreenSwitch;
    TextView stayOnScreenDescription;
    Switch startInstantShortcuts;
    Switch modeGridNameSwitch;
    TextView longPressDescription;
    ColorPanelView colorGrid;

    public static Intent getIntent(Context context, String collectionId) {
        // Starts this screen for one collection, whose id is carried as the COLLECTION_ID extra.
        return new Intent(context, GridFavoriteSettingView.class).putExtra(COLLECTION_ID, collectionId);
    }

    @Override
    protected void inject() {
        DaggerGridFavoriteSettingComponent.builder()
                .appModule(new AppModule(this))
                .gridFavoriteSettingModule(new GridFavoriteSettingModule(this, getCollectionId()))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grid_favorite_setting_view;
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager(Collection collection) {
        // The span count is the column count, so the slots wrap into rows: 3 columns and 6 slots
        // give 2 rows of 3.
        return new GridLayoutManager(this, collection.getColumnCount());
    }

    @Override
    public void showCollection(Collection collection, boolean deletable) {
        // The base fills its part first. The lines below only set texts, switch states and the
        // colour swatch.
        super.showCollection(collection, deletable);
        columnsCountValue.setText(String.valueOf(collection.getColumnCount()));
        rowsCountValue.setText(String.valueOf(collection.getRowCount()));
        space.setText(String.valueOf(collection.getSpace()));
        // The position is stored as an index into R.array.grid_positions, the same array
        // onPositionClick offers, so the label and the stored value stay in step.
        position.setText(getResources().getStringArray(R.array.grid_positions)[collection.getPosition()]);
        horizontalMargin.setText(String.valueOf(collection.getMarginHorizontal()));
        verticalMargin.setText(String.valueOf(collection.getMarginVertical()));
        stayOnScreenSwitch.setChecked(collection.getStayOnScreen());
        startInstantShortcuts.setChecked(collection.getStartInstant());
        modeGridNameSwitch.setChecked(collection.getShowName());
        longPressDescription.setText(longPressLabel(collection));
        colorGrid.setColor(backgroundColor(collection));
    }

    void onSetColumnsCountClick() {
        // Uses presenter.setColumns rather than update because the slot count follows the grid: 4
        // columns with 2 rows resize the slot list to 8.
        chooseNumber(R.string.columns_count, 1, 8, 1, presenter.getCollection().getColumnCount(), presenter::setColumns);
    }

    void onSetRowsClick() {
        // Rows resize the slots the same way: 3 columns with 5 rows give 15.
        chooseNumber(R.string.rows_count, 1, 8, 1, presenter.getCollection().getRowCount(), presenter::setRows);
    }

    void setValueBackgroundCircle() {
        chooseBackgroundColor();
    }

    void onLongPressClick() {
        chooseLongPress();
    }

    void onSetShortcutsSpaceClick() {
        // Spacing and margins change no slot count, so they are written straight through
        // presenter.update.
        chooseNumber(R.string.shortcuts_space, 0, 32, 2, presenter.getCollection().getSpace(),
                number -> presenter.update(collection -> collection.setSpace(number)));
    }

    void onMarginHorizontalClick() {
        chooseNumber(R.string.horizontal_margin, 0, 64, 4, presenter.getCollection().getMarginHorizontal(),
                number -> presenter.update(collection -> collection.setMarginHorizontal(number)));
    }

    void onMarginVerticalClick() {
        chooseNumber(R.string.vertical_margin, 0, 64, 4, presenter.getCollection().getMarginVertical(),
                number -> presenter.update(collection -> collection.setMarginVertical(number)));
    }

    void onPositionClick() {
        new AlertDialog.Builder(this).setTitle(R.string.grid_position)
                .setSingleChoiceItems(R.array.grid_positions, presenter.getCollection().getPosition(), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.update(collection -> collection.setPosition(which));
                })
                .show();
    }

    void onStayOnScreenClick() {
        // Each toggle reads the value inside the update lambda and stores its negation.
        presenter.update(collection -> collection.setStayOnScreen(!collection.getStayOnScreen()));
    }

    void onStartInstantGrid() {
        presenter.update(collection -> collection.setStartInstant(!collection.getStartInstant()));
    }

    void onModeGridName() {
        presenter.update(collection -> collection.setShowName(!collection.getShowName()));
    }
}
