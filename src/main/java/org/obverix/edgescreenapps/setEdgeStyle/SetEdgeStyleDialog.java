/*
 * A dialog that lets the user choose an edge icon for one of three edges, or clear that choice.
 * The edge id comes in the arguments bundle and is read in onCreate. The view lists the files in
 * the iconedge asset folder in a four-column grid. Tapping a cell saves that cell's asset path
 * under the preference key for the edge. Delete saves "o" under the same key instead. Either
 * action then passes the hosting activity to Utility.restartService.
 */
package org.obverix.edgescreenapps.setEdgeStyle;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;

public class SetEdgeStyleDialog extends DialogFragment {

    private static final String TAG = "SetEdgeStyleDialog";
    private RecyclerView recyclerView;
    private String[] listItem;
    private TextView close;
    private TextView delete;
    private String edgeId;

    /**
     * Putting edgeId in the arguments lets it survive when the system recreates the fragment. A
     * value passed to a constructor would be lost.
     */
    public static SetEdgeStyleDialog newInstance(String edgeId) {
        Bundle args = new Bundle();
        args.putString("edgeId", edgeId);
        SetEdgeStyleDialog fragment = new SetEdgeStyleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without the bundle from newInstance.
        edgeId = requireArguments().getString("edgeId");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_edge_style_dialog, container, false);
        delete = view.findViewById(R.id.delete_edge_style);
        close = view.findViewById(R.id.close_edge_style);
        recyclerView = view.findViewById(R.id.recycler_view_iconEdge);

        // This runs after recyclerView is looked up, because loadIconEdge attaches the adapter to
        // it.
        loadIconEdge("iconedge");

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getShared();
                // An id other than edge1, edge2 or edge3 writes nothing, but the restart below
                // still runs.
                switch (edgeId) {
                    case "edge1":
                        pref.edit().putString("set_icon_edge_1_key", "o").apply();
                        break;
                    case "edge2":
                        pref.edit().putString("set_icon_edge_2_key", "o").apply();
                        break;
                    case "edge3":
                        pref.edit().putString("set_icon_edge_3_key", "o").apply();
                        break;
                }
                restartService();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void loadIconEdge(String path) {
        try {
            AssetManager assetManager = requireContext().getAssets();
            // list returns names relative to the folder, e.g. icon.png rather than
            // iconedge/icon.png. The loop below prefixes each name so that AssetManager.open
            // inside BitmapLoader can find it.
            listItem = assetManager.list(path);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If listing fails and listItem is still null, no adapter is set and the grid stays empty.
        if (listItem != null) {
            List<String> listItemName = new ArrayList<>();
            for (String item : listItem) {
                listItemName.add(path + "/" + item);
            }
            listItem = listItemName.toArray(new String[0]);
            IconEdgeAdapter adapter = new IconEdgeAdapter(listItem, requireContext());
            adapter.setOnItemClickListener(new IconEdgeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String data) {
                    SharedPreferences pref = getShared();
                    switch (edgeId) {
                        case "edge1":
                            // data is the full asset path taken from the tapped cell's tag, such
                            // as iconedge/icon.png.
                            pref.edit().putString("set_icon_edge_1_key", data).apply();
                            break;
                        case "edge2":
                            pref.edit().putString("set_icon_edge_2_key", data).apply();
                            break;
                        case "edge3":
                            pref.edit().putString("set_icon_edge_3_key", data).apply();
                            break;
                    }
                    restartService();
                }
            });
            // The grid has four columns, so a folder of ten icons fills three rows, the last
            // holding two.
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    public void restartService() {
        Utility.restartService(getActivity());
    }

    public SharedPreferences getShared() {
        // Every read and write here uses this one private preferences file, so other code that
        // opens the same name sees the edge keys saved above.
        return requireActivity().getSharedPreferences(
                "org.obverix.edgescreenapps.shared",
                Context.MODE_PRIVATE
        );
    }
}
