package org.obverix.edgescreenapps.main.moreSetting

data class SetBacgroundPanel(val color: Int) : MoreSettingEvent()
