package dev.pankaj.yacinetv.ui.livetv;

import org.kodein.di.TypeReference;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

// Type token for looking up the live TV view model factory.
public final class LiveTvViewModelFactoryToken extends TypeReference<LiveTvViewModelFactory> {
}
