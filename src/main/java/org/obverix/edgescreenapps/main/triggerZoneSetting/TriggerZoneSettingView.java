/*
 * Dialog that edits one edge's trigger zone with a spinner and six seek bars, plus a small preview
 * of the zone. The presenter fills it through showValues, which wires the controls once and then
 * sets them; after that, every change moves its label and the preview. OK sends the shown values
 * through the presenter to storage, and saved restarts the service and closes the dialog. Default
 * only loads default values into the controls.
 */
package org.obverix.edgescreenapps.main.triggerZoneSetting;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseDialogFragment;
import org.obverix.edgescreenapps.dagger.DaggerTriggerZoneSettingComponent;
import org.obverix.edgescreenapps.dagger.TriggerZoneSettingModule;
import org.obverix.edgescreenapps.model.Edge;

/**
 * Where an edge's trigger zone sits and how large it is; OK stores the values shown.
 */
public class TriggerZoneSettingView extends BaseDialogFragment<Void, TriggerZoneSettingPresenter> implements TriggerZoneSettingPresenter.View {
    @BindView(R.id.position_spinner)
    Spinner positionSpinner;
    @BindView(R.id.sensitive_seek_bar)
    SeekBar sensitiveSeekBar;
    @BindView(R.id.length_seek_bar)
    SeekBar lengthSeekBar;
    @BindView(R.id.width_seek_bar)
    SeekBar widthSeekBar;
    @BindView(R.id.offset_seek_bar)
    SeekBar offsetSeekBar;
    @BindView(R.id.default_button)
    Button defaultButton;
    @BindView(R.id.ok_button)
    Button okButton;
    @BindView(R.id.sensitive_value)
    TextView sensitiveValue;
    @BindView(R.id.length_value)
    TextView lengthValue;
    @BindView(R.id.width_value)
    TextView widthValue;
    @BindView(R.id.offset_value)
    TextView offsetValue;
    @BindView(R.id.edge)
    android.view.View edge;
    @BindView(R.id.icon_drop_down)
    ImageView imageDrop;
    @BindView(R.id.margin_seek_bar)
    SeekBar marginSeekBar;
    @BindView(R.id.margin_value)
    TextView marginValue;
    @BindView(R.id.margin_landspace_seek_bar)
    SeekBar marginLandscapeSeekBar;
    @BindView(R.id.margin_landspce_value)
    TextView marginLandscapeValue;

    private String edgeId;

    public static TriggerZoneSettingView newInstance(String edgeId) {
        Bundle args = new Bundle();
        args.putString("edgeId", edgeId);
        TriggerZoneSettingView fragment = new TriggerZoneSettingView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so edgeId is set before anything the base class does there;
        // inject passes it to the module.
        edgeId = requireArguments().getString("edgeId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inject() {
        DaggerTriggerZoneSettingComponent.builder()
                .triggerZoneSettingModule(new TriggerZoneSettingModule(edgeId))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trigger_zone_setting_view;
    }

    /** The controls get their listeners before the first values are shown in them. */
    private void setUp() {
        // The selected index of edge_positions is what gets stored as the position, and
        // updatePreview compares it with Edge.POSITION_LEFT.
        positionSpinner.setAdapter(ArrayAdapter.createFromResource(requireContext(), R.array.edge_positions, android.R.layout.simple_spinner_dropdown_item));
        positionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                updatePreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The drop-down arrow opens the same spinner as tapping it.
        imageDrop.setOnClickListener(v -> positionSpinner.performClick());
        follow(sensitiveSeekBar, sensitiveValue);
        follow(lengthSeekBar, lengthValue);
        follow(widthSeekBar, widthValue);
        follow(offsetSeekBar, offsetValue);
        follow(marginSeekBar, marginValue);
        follow(marginLandscapeSeekBar, marginLandscapeValue);
    }

    /** The value beside a seek bar shows its progress and follows it, and the preview follows the zone. */
    private void follow(SeekBar seekBar, TextView value) {
        // Sets the label from the current progress at once, because the listener fires only on
        // later changes.
        value.setText(getString(R.string.trigger_zone_dp, seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set by showValues or Default also moves the
                // label and the preview.
                value.setText(getString(R.string.trigger_zone_dp, progress));
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void updatePreview() {
        // Only sensitive, length and position shape the preview; the other bars leave it
        // unchanged. Sizes are dp: with density 2.75, sensitive 12 gives a width of 33 px, and
        // length 300 gives a height of 300 × 2.75 / 3 = 275 px. A bar at 0 is drawn as 1, the same
        // minimum okClick stores.
        float density = getResources().getDisplayMetrics().density;
        // The preview must sit in a FrameLayout, or this cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) edge.getLayoutParams();
        params.width = (int) (Math.max(sensitiveSeekBar.getProgress(), 1) * density);
        params.height = (int) (Math.max(lengthSeekBar.getProgress(), 1) * density / 3);
        // Any position other than left draws the preview on the right.
        params.gravity = positionSpinner.getSelectedItemPosition() == Edge.POSITION_LEFT ? Gravity.LEFT : Gravity.RIGHT;
        edge.setLayoutParams(params);
    }

    @Override
    public void showValues(Edge edge) {
        // The adapter doubles as a done flag: it is null only before the first call, so later
        // calls, such as from Default, do not wire listeners again.
        if (positionSpinner.getAdapter() == null) setUp();
        positionSpinner.setSelection(edge.getPosition());
        sensitiveSeekBar.setProgress(edge.getSensitive());
        lengthSeekBar.setProgress(edge.getLength());
        widthSeekBar.setProgress(edge.getWidth());
        offsetSeekBar.setProgress(edge.getOffset());
        marginSeekBar.setProgress(edge.getMargin());
        marginLandscapeSeekBar.setProgress(edge.getMarginLandscape());
        // The preview takes the edge's guide colour; after Default it is the colour of a fresh
        // unsaved Edge.
        this.edge.setBackgroundColor(edge.getGuideColor());
    }

    @Override
    public void saved() {
        // Called only after save has finished, so the restarted service finds the new zone in
        // storage.
        Utility.restartService(requireContext());
        dismiss();
    }

    @OnClick(R.id.default_button)
    void defaultClick() {
        presenter.defaultClick();
    }

    @OnClick(R.id.ok_button)
    void okClick() {
        // Sensitive and length go in as at least 1, matching the preview, so a bar at 0 stores 1.
        // Width, offset and both margins may be stored as 0.
        presenter.okClick(positionSpinner.getSelectedItemPosition(), Math.max(sensitiveSeekBar.getProgress(), 1),
                Math.max(lengthSeekBar.getProgress(), 1), widthSeekBar.getProgress(), offsetSeekBar.getProgress(),
                marginSeekBar.getProgress(), marginLandscapeSeekBar.getProgress());
    }
}
