/*
 * Binds three child views of a BlackListSettingView by id in the constructor and clears them again
 * in unbind, following ButterKnife's Unbinder contract.
 */
package org.obverix.edgescreenapps.blackListSetting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.obverix.edgescreenapps.pro.R;

public class BlackListSettingView_ViewBinding implements Unbinder {
    private BlackListSettingView target;

    public BlackListSettingView_ViewBinding(BlackListSettingView target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when no view has the id. The progress bar id
        // comes from the pro package's R class, while the list and search view ids come from the
        // base package's R class.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",ProgressBar.class);
        target.listView =  Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.R.id.add_favorite_list_view, "field 'listView'",RecyclerView.class);
        target.searchBlackList =  Utils.findRequiredViewAsType(source, org.obverix.edgescreenapps.R.id.search_app_blacklist, "field 'searchBlackList'",SearchView.class);

    }

    @Override
    public void unbind() {
        BlackListSettingView target = this.target;
        // Because target is set to null before the fields are cleared, a second unbind fails fast
        // with this exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.listView = null;
        target.searchBlackList = null;
    }
}
