/*
 * Shows and edits the settings of one quick action collection. showCollection fills each control
 * from the Collection. Each handler changes a field by passing presenter.update a lambda that
 * edits the collection, either directly or after a dialog picks a value. Toggle handlers flip the
 * stored value instead of reading the switch. The collection id comes from the intent built by
 * getIntent and goes into the Dagger module during inject.
 */
package org.obverix.edgescreenapps.quickActionSetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import io.reactivex.processors.PublishProcessor;

import io.realm.Realm;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView;
import org.obverix.edgescreenapps.dagger.DaggerQuickActionsSettingComponent;
import org.obverix.edgescreenapps.dagger.QuickActionsSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView;

/**
 * The setting screen of a collection of quick actions: size, visibility, icon and circle size,
 * the circle favourites shown with it, background colour, long press and switches.
 */
public class QuickActionSettingView extends BaseCollectionSettingView<Void, QuickActionSettingPresenter> {
    TextView sizeText;
    TextView visibilityOptionDescription;
    Switch stayQuickAction;
    Switch startInstantShortcuts;
    Switch showQuickActionSwitch;
    CardView cardViewCombine;
    TextView iconSizeText;
    TextView circleSizeAction;
    Switch stayOnScreenSwitch;
    TextView stayOnScreenDescription;
    TextView longPressDescription;
    TextView combineCollectionDescription;
    ColorPanelView colorAction;

    /**
     * The id goes under the base class's COLLECTION_ID key.
     */
    public static Intent getIntent(Context context, String collectionId) {
        return new Intent(context, QuickActionSettingView.class).putExtra(COLLECTION_ID, collectionId);
    }

    @Override
    protected void inject() {
        // getCollectionId must already be readable here, because the module is built with it.
        DaggerQuickActionsSettingComponent.builder()
                .appModule(new AppModule(this))
                .quickActionsSettingModule(new QuickActionsSettingModule(this, getCollectionId()))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quick_action_setting_view;
    }

    @Override
    public void showCollection(Collection collection, boolean deletable) {
        super.showCollection(collection, deletable);
        // visibilityOption must be a valid index into quick_action_visibility, the same array the
        // visibility dialog offers.
        visibilityOptionDescription.setText(getResources().getStringArray(R.array.quick_action_visibility)[collection.getVisibilityOption()]);
        stayQuickAction.setChecked(collection.getStayQuickAction());
        startInstantShortcuts.setChecked(collection.getStartInstant());
        showQuickActionSwitch.setChecked(collection.getShowQuickActionOnly());
        // The combine card is hidden while showQuickActionOnly is on.
        cardViewCombine.setVisibility(collection.getShowQuickActionOnly() ? View.GONE : View.VISIBLE);
        // Opens its own Realm for the lookup and closes it only after the label has been read,
        // since objects from a closed Realm can no longer be read.
        Realm realm = Realm.getDefaultInstance();
        Collection combined = realm.where(Collection.class).equalTo("collectionId", collection.getCombineCollectionId()).findFirst();
        combineCollectionDescription.setText(combined != null ? combined.getLabel() : getString(R.string.setting_shortcut_none));
        realm.close();
        // Example: an iconSize of 100 is passed as the argument of the percent string.
        iconSizeText.setText(getString(R.string.percent, collection.getIconSize()));
        circleSizeAction.setText(getString(R.string.percent, collection.getCircleSize()));
        stayOnScreenSwitch.setChecked(collection.getStayOnScreen());
        longPressDescription.setText(longPressLabel(collection));
        colorAction.setColor(backgroundColor(collection));
    }

    void setValueBackgroundCircle() {
        chooseBackgroundColor();
    }

    void onLongPressClick() {
        chooseLongPress();
    }

    void onStayQuickAction() {
        // Flips the stored value; the switch's own state is not read.
        presenter.update(collection -> collection.setStayQuickAction(!collection.getStayQuickAction()));
    }

    void onVisibilityOptionClick() {
        new AlertDialog.Builder(this).setTitle(R.string.visibility_option)
                .setSingleChoiceItems(R.array.quick_action_visibility, presenter.getCollection().getVisibilityOption(), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.update(collection -> collection.setVisibilityOption(which));
                })
                .show();
    }

    void setStayOnScreenSwitch() {
        presenter.update(collection -> collection.setStayOnScreen(!collection.getStayOnScreen()));
    }

    void startInstantAction() {
        presenter.update(collection -> collection.setStartInstant(!collection.getStartInstant()));
    }

    void onIconSizeAction() {
        // Starts from the current icon size, and the callback stores the chosen number unchanged.
        chooseNumber(R.string.icon_size_action, 50, 150, 10, presenter.getCollection().getIconSize(),
                number -> presenter.update(collection -> collection.setIconSize(number)));
    }

    void setSizeCircleAction() {
        // Same as the icon size picker, but for circleSize.
        chooseNumber(R.string.circle_size_action, 50, 150, 10, presenter.getCollection().getCircleSize(),
                number -> presenter.update(collection -> collection.setCircleSize(number)));
    }

    void showQuickActionOnly() {
        presenter.update(collection -> collection.setShowQuickActionOnly(!collection.getShowQuickActionOnly()));
    }

    /** The circle favourites shown together with these quick actions. */
    void openSelectShortcutsSet() {
        // A fresh processor on each call, with its subscription kept in disposables. The chosen
        // item's collectionId becomes combineCollectionId.
        PublishProcessor<Item> chosen = PublishProcessor.create();
        disposables.add(chosen.subscribe(item -> presenter.update(collection -> collection.setCombineCollectionId(item.getCollectionId()))));
        // The dialog is asked for the circleFavorite_ type.
        ChooseShortcutsSetDialogView dialog = ChooseShortcutsSetDialogView.newInstance("circleFavorite_");
        dialog.setSubjects(null, chosen);
        dialog.show(getSupportFragmentManager(), "chooseShortcutsSetDialog");
    }
}
