/*
 * Type token that lets EventFragment look up EventViewModelFactory by its full generic type.
 */
package app.ui.event;

import app.ui.events.viewmodel.EventViewModelFactory;

import g.a.a.f0;

/**
 * Subclassing keeps EventViewModelFactory in the generic superclass, where it can be read at
 * runtime.
 */
public final class EventViewModelType extends f0<EventViewModelFactory> {}
