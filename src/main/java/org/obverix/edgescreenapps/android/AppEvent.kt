/*
 * Open base type for events sent through AppEventBus; it carries no data.
 */
package org.obverix.edgescreenapps.android

open class AppEvent {}
