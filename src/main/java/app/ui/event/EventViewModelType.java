package app.ui.event;

import app.ui.events.viewmodel.EventViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Type token used to look up the view model factory binding in Kodein.
 */
public final class EventViewModelType extends TypeReference<EventViewModelFactory> {}
