/*
 * Adds no fields of its own, so the clear() override has nothing to release.
 */
package org.obverix.edgescreenapps.blackListSetting;

import org.obverix.edgescreenapps.base.BaseModel;

public class BlackListSettingModel extends BaseModel {

  @Override
  public void clear() {

  }

}
