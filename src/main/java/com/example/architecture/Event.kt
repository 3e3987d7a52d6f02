package com.example.architecture

/**
 * Something the view asks for; each screen's event composer turns its events into use cases.
 */
abstract class Event
