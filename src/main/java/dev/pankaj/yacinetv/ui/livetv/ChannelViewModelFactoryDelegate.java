package dev.pankaj.yacinetv.ui.livetv;

import g.a.a.f0;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

// Type token for looking up the live TV view model factory.
public final class ChannelViewModelFactoryDelegate extends f0<LiveTvViewModelFactory> {
}
