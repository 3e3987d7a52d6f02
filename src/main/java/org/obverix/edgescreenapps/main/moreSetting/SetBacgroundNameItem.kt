package org.obverix.edgescreenapps.main.moreSetting

data class SetBacgroundNameItem(val color: Int) : MoreSettingEvent()
