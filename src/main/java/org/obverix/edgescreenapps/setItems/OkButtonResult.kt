package org.obverix.edgescreenapps.setItems

import com.example.architecture.Result

/**
 * A singleton result that the result composer maps to state.okButton().
 */
object OkButtonResult : Result()
