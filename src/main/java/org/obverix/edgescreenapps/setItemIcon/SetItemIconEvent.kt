/*
 * Open base type that this screen's events, such as ItemClick, extend.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.Event

open class SetItemIconEvent : Event()
