/*
 * The FAQ screen's state, holding only the base error and progress flags.
 */
package com.example.presentation.faqs

import com.example.architecture.ViewState

class FaqsViewState : ViewState()
