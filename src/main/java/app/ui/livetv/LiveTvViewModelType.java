/*
 * Type token that lets LiveTvFragment look up LiveTvViewModelFactory by its full generic type.
 */
package app.ui.livetv;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

import g.a.a.f0;

/**
 * The concrete type argument stays in the generic superclass, where it can be read at runtime.
 */
public final class LiveTvViewModelType extends f0<LiveTvViewModelFactory> {}
