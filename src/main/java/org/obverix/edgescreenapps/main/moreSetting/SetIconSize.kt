package org.obverix.edgescreenapps.main.moreSetting

data class SetIconSize(val iconsize: Int) : MoreSettingEvent()
