/*
 * Returns the fragment's argument Bundle for ChannelFragment's NavArgsLazy, throwing
 * IllegalStateException naming the fragment when none were set.
 */
package dev.pankaj.yacinetv.ui.livetv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        // Arguments are read at each call, not at construction, so a Bundle set after the fragment
        // was built is still seen.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ChannelArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
