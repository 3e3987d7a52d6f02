/*
 * Result wrapping a Realm query result of Item rows; its equality uses RealmResults equality.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result

import io.realm.RealmResults

import org.obverix.edgescreenapps.model.Item

data class RealmResultChange(val item: RealmResults<Item>): Result()
