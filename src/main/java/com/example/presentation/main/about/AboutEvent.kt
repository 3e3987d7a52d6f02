/*
 * Open base for the about screen's events; it adds nothing to Event.
 */
package com.example.presentation.main.about

import com.example.architecture.Event

open class AboutEvent : Event()
