package org.obverix.edgescreenapps.main.moreSetting

data class SetBacgroundSearch(val color: Int) : MoreSettingEvent()
