package org.obverix.edgescreenapps.main.moreSetting

data class SetBacgroundGridName(val colorGridName: Int) : MoreSettingEvent()
