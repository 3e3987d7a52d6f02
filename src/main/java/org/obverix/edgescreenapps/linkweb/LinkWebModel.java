/*
 * Holds a default Realm instance opened at construction; clear() closes it, after which it must
 * not be used.
 */
package org.obverix.edgescreenapps.linkweb;

import io.realm.Realm;

import org.obverix.edgescreenapps.base.BaseModel;

public class LinkWebModel extends BaseModel {
    Realm realm;

    public LinkWebModel() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void clear() {
        realm.close();
    }

}
