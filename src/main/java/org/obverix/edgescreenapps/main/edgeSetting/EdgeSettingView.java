/*
 * Shows one edge's stored settings and turns taps into presenter calls. The edge id travels in the
 * fragment arguments and goes to the injected module, so the presenter and its model work on that
 * edge only. The presenter pushes the edge and its enabled flag into showEdge, which sets the
 * switches, the mode text, which collection rows are visible and each row's label. Trigger zone,
 * icon style and guide colour open dialogs on the parent fragment manager. Collection rows open a
 * pick list, and the choice goes back through the presenter.
 */
package org.obverix.edgescreenapps.main.edgeSetting;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseFragment;
import org.obverix.edgescreenapps.dagger.DaggerEdgeSettingComponent;
import org.obverix.edgescreenapps.dagger.EdgeSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.setEdgeStyle.SetEdgeStyleDialog;

/**
 * The page of one edge in the main window: whether it is on, its mode, trigger zone, guide, icon
 * style, and the collections it opens.
 */
public class EdgeSettingView extends BaseFragment<Void, EdgeSettingPresenter> implements EdgeSettingPresenter.View {
    /**
     * Argument key shared by newInstance and getEdgeId; if they used different keys, getEdgeId
     * would return null.
     */
    private static final String EDGE_ID = "edgeId";

    @BindView(R.id.enable_edge)
    Switch enableSwitch;
    @BindView(R.id.avoid_keyboard_switch)
    Switch avoidKeyboardSwitch;
    @BindView(R.id.show_guide_switch)
    Switch showGuideSwitch;
    @BindView(R.id.mode_description)
    TextView currentModeText;
    @BindView(R.id.recent_set)
    android.view.View recent;
    @BindView(R.id.recent_set_separator)
    android.view.View recentSeparator;
    @BindView(R.id.quick_actions_set)
    android.view.View quickAction;
    @BindView(R.id.quick_actions_set_separator)
    android.view.View quickActionSeparator;
    @BindView(R.id.circle_favorite_set)
    android.view.View circleFavorite;
    @BindView(R.id.circle_favorite_set_separator)
    android.view.View circleFavoriteSeparator;
    @BindView(R.id.grid_favorite_set)
    android.view.View gridFavorite;
    @BindView(R.id.grid_favorite_set_separator)
    android.view.View gridFavoriteSeparator;
    @BindView(R.id.recent_set_description)
    TextView recentSetDescription;
    @BindView(R.id.quick_actions_set_description)
    TextView quickActionsSetDescription;
    @BindView(R.id.grid_favorite_set_description)
    TextView gridFavoriteSetDescription;
    @BindView(R.id.circle_favorite_set_description)
    TextView circleFavoriteSetDescription;
    @BindView(R.id.parent)
    ViewGroup parent;

    /** The page of "edge1", "edge2" or "edge3". */
    public static EdgeSettingView newInstance(String edgeId) {
        Bundle args = new Bundle();
        args.putString(EDGE_ID, edgeId);
        EdgeSettingView fragment = new EdgeSettingView();
        fragment.setArguments(args);
        return fragment;
    }

    private String getEdgeId() {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments, so every page has to come from newInstance.
        return requireArguments().getString(EDGE_ID);
    }

    @Override
    protected void inject() {
        // The module gets this page's edge id, so everything injected here is bound to that one
        // edge.
        DaggerEdgeSettingComponent.builder()
                .appModule(new AppModule(requireContext()))
                .edgeSettingModule(new EdgeSettingModule(getEdgeId()))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edge_setting_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the edge on every resume, so changes made while another screen was in front
        // appear when this page returns.
        presenter.show();
    }

    @Override
    public void showEdge(Edge edge, boolean enabled) {
        enableSwitch.setChecked(enabled);
        avoidKeyboardSwitch.setChecked(edge.getAvoidKeyboard());
        showGuideSwitch.setChecked(edge.getUseGuide());
        // The stored mode is an index into the edge_modes array, and modeClick stores the tapped
        // index of that same array: picking the third entry stores 2, and the third label shows
        // here.
        currentModeText.setText(getResources().getStringArray(R.array.edge_modes)[edge.getMode()]);
        // Grid mode shows only the grid favourite row; every other mode shows the recent, quick
        // action and circle rows and hides the grid one.
        boolean grid = edge.getMode() == Edge.MODE_GRID;
        for (android.view.View view : new android.view.View[]{recent, recentSeparator, quickAction, quickActionSeparator, circleFavorite, circleFavoriteSeparator}) {
            view.setVisibility(grid ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        gridFavorite.setVisibility(grid ? android.view.View.VISIBLE : android.view.View.GONE);
        gridFavoriteSeparator.setVisibility(gridFavorite.getVisibility());
        // All four labels are refreshed, including those of rows hidden above.
        showCollection(recentSetDescription, edge, "recent_");
        showCollection(quickActionsSetDescription, edge, "quickAction_");
        showCollection(circleFavoriteSetDescription, edge, "circleFavorite_");
        showCollection(gridFavoriteSetDescription, edge, "gridFavorite_");
    }

    private void showCollection(TextView description, Edge edge, String type) {
        // The label stays at the none text when no collection of the edge has this type; when
        // several match, the last one in the list wins.
        String label = getString(R.string.edge_collection_none);
        for (Collection collection : edge.getCollections()) {
            if (type.equals(collection.getType())) label = collection.getLabel();
        }
        description.setText(label);
    }

    @Override
    public void showProOnly() {
        Utility.showProOnlyDialog(requireContext());
    }

    @Override
    public void restartService() {
        Utility.restartService(requireContext());
    }

    @OnClick(R.id.enable_layout)
    void enableClick() {
        // Whether the app is free is read at each tap and passed along; the presenter decides from
        // it whether to show the pro dialog instead.
        presenter.enableClick(Utility.isFree(requireContext()));
    }

    @OnClick(R.id.mode_layout)
    void modeClick() {
        // The current mode is pre-checked; tapping any item, even the checked one, dismisses the
        // list, stores that index and restarts the service.
        new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(R.array.edge_modes, presenter.getEdge().getMode(), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.setMode(which);
                })
                .show();
    }

    @OnClick(R.id.trigger_zone)
    void triggerZoneClick() {
        // The trigger zone dialog is given this page's edge id and stores its values for that edge
        // on its own.
        TriggerZoneSettingView.newInstance(getEdgeId()).show(getParentFragmentManager(), "triggerZoneSetting");
    }

    @OnClick(R.id.avoid_keyboard)
    void avoidKeyboardClick() {
        presenter.avoidKeyboardClick();
    }

    @OnClick(R.id.show_guide)
    void showGuideClick() {
        presenter.showGuideClick();
    }

    @OnClick(R.id.set_icon_edge)
    void setIconEdge() {
        SetEdgeStyleDialog.newInstance(getEdgeId()).show(getParentFragmentManager(), "setEdgeStyle");
    }

    @OnClick(R.id.set_guide_color)
    void guideColorClick() {
        // The picker opens at the stored guide colour; only onColorSelected stores a new one, so
        // dismissing the picker changes nothing.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(presenter.getEdge().getGuideColor()).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                presenter.setGuideColor(color);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getParentFragmentManager(), "guideColor");
    }

    @OnClick(R.id.recent_set)
    void recentClick() {
        // These type strings must equal the ones showEdge passes to showCollection, or a row would
        // pick from one type and be labelled from another.
        chooseCollection("recent_");
    }

    @OnClick(R.id.quick_actions_set)
    void quickActionsClick() {
        chooseCollection("quickAction_");
    }

    @OnClick(R.id.circle_favorite_set)
    void circleClick() {
        chooseCollection("circleFavorite_");
    }

    @OnClick(R.id.grid_favorite_set)
    void gridClick() {
        chooseCollection("gridFavorite_");
    }

    /** Lists the collections of this type, and none; the one picked is the one this edge opens. */
    private void chooseCollection(String type) {
        List<Collection> collections = presenter.getCollections(type);
        // One slot more than there are collections: the extra last slot holds the none entry.
        String[] labels = new String[collections.size() + 1];
        for (int index = 0; index < collections.size(); index++) labels[index] = collections.get(index).getLabel();
        labels[collections.size()] = getString(R.string.edge_collection_none);
        // With two collections the labels are a, b, none; which 0 or 1 picks that collection, and
        // which 2 is past the list and passes null, so the edge is left with no collection of this
        // type.
        new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) ->
                        presenter.setCollection(type, which < collections.size() ? collections.get(which) : null))
                .show();
    }
}
