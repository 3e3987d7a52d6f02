/*
 * The about screen's state, holding only the base error and progress flags.
 */
package com.example.presentation.main.about

import com.example.architecture.ViewState

class AboutViewState : ViewState()
