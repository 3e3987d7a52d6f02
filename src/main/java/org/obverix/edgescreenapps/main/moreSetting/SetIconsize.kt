package org.obverix.edgescreenapps.main.moreSetting

data class SetIconsize(val iconsize: Int) : MoreSettingEvent()
