/*
 * Ties a fragment's view binding to the fragment's view lifecycle so the reference is dropped
 * whenever that view goes away. The constructor adds an observer to the fragment's own lifecycle.
 * When the fragment is created, that observer starts watching the view lifecycle owner LiveData,
 * and for every owner emitted it attaches a second observer whose onDestroy sets binding to null.
 * Every other callback in both observers only calls the interface default.
 */
package dev.pankaj.yacinetv.ui.base;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewBindingDelegate {

    /**
     * Public and mutable; it becomes null each time a view lifecycle reaches destroyed, so a
     * reader must not assume a value survives the view being torn down, and the destroyed view
     * hierarchy is not kept reachable through it.
     */
    public ViewBinding binding;
    public final Fragment fragment;
    public final Function1 viewBindingFactory;

    public FragmentViewBindingDelegate(Fragment fragment, Function1 viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;

        // Registering in the constructor puts the observer in place before the fragment reports
        // its own create event.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                if (owner != null) {
                    Fragment viewFragment = FragmentViewBindingDelegate.this.fragment;
                    // Drop the binding whenever the fragment's view lifecycle ends.
                    viewFragment.getViewLifecycleOwnerLiveData().observe(viewFragment, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            LifecycleOwner viewLifecycleOwner = (LifecycleOwner) value;
                            Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
                            // A fresh observer is added per view lifecycle, so each view's own
                            // destroy event clears the binding once.
                            viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                                @Override
                                public void onPause(LifecycleOwner owner) {
                                    DefaultLifecycleObserver.super.onPause(owner);
                                }

                                @Override
                                public void onDestroy(LifecycleOwner owner) {
                                    // Clearing on the view lifecycle's destroy rather than the
                                    // fragment's covers fragments whose view is recreated while
                                    // the fragment stays alive, such as on a back-stack return.
                                    if (owner != null) {
                                        FragmentViewBindingDelegate.this.binding = null;
                                    } else {
                                        Intrinsics.checkParameterIsNotNull(owner, "owner");
                                        throw null;
                                    }
                                }

                                @Override
                                public void onCreate(LifecycleOwner owner) {
                                    DefaultLifecycleObserver.super.onCreate(owner);
                                }

                                @Override
                                public void onResume(LifecycleOwner owner) {
                                    DefaultLifecycleObserver.super.onResume(owner);
                                }

                                @Override
                                public void onStart(LifecycleOwner owner) {
                                    DefaultLifecycleObserver.super.onStart(owner);
                                }

                                @Override
                                public void onStop(LifecycleOwner owner) {
                                    DefaultLifecycleObserver.super.onStop(owner);
                                }
                            });
                        }
                    });
                    return;
                }
                Intrinsics.checkParameterIsNotNull(owner, "owner");
                throw null;
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }
}
