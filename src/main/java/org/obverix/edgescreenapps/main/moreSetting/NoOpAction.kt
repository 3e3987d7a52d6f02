/*
 * Shared no-argument callback whose invoke does nothing, for any () -> Unit parameter.
 */
package org.obverix.edgescreenapps.main.moreSetting

object NoOpAction : () -> Unit {

    override fun invoke() {}
}
