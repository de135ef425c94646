package app.ui.livetv;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Type token for looking up the live TV view model factory in Kodein.
 */
public final class LiveTvViewModelType extends TypeReference<LiveTvViewModelFactory> {}
