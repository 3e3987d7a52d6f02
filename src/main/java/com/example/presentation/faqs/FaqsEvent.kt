/*
 * Open base for the FAQ screen's events; it adds nothing to Event.
 */
package com.example.presentation.faqs

import com.example.architecture.Event

open class FaqsEvent : Event()
