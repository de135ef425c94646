package dev.pankaj.yacinetv.ui.base;

import androidx.fragment.app.Fragment;

import i.b0.a;
import i.r.d;
import i.r.e_2;
import i.r.n_2;
import i.r.u;

import n.p.b.l_2;
import n.p.c.h_2;

/**
 * Holds a fragment's view binding and clears it when the fragment's view is destroyed, so the
 * binding never outlives the view hierarchy it refers to.
 */
public final class FragmentViewBindingDelegate {

    public a binding;
    public final Fragment fragment;
    public final l_2 viewBindingFactory;

    public FragmentViewBindingDelegate(Fragment fragment, l_2 viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;

        // Registers on the fragment's own lifecycle; the view-lifecycle observer is attached once
        // this fires, since the view owner is not available earlier.
        fragment.V.a(new e_2() {

            @Override
            public void a(n_2 owner) {
                d.d(this, owner);
            }

            @Override
            public void b(n_2 owner) {
                d.b(this, owner);
            }

            @Override
            public void c(n_2 owner) {
                if (owner != null) {
                    Fragment viewFragment = FragmentViewBindingDelegate.this.fragment;
                    // Drop the binding whenever the fragment's view lifecycle ends.
                    viewFragment.X.e(viewFragment, new u() {
                        @Override
                        public void a(Object value) {
                            n_2 viewLifecycleOwner = (n_2) value;
                            h_2.b(viewLifecycleOwner, "viewLifecycleOwner");
                            viewLifecycleOwner.c().a(new e_2() {
                                @Override
                                public void a(n_2 owner) {
                                    d.d(this, owner);
                                }

                                @Override
                                public void b(n_2 owner) {
                                    if (owner != null) {
                                        // Setting to null here lets the next access rebind against
                                        // the new view rather than reuse stale view references.
                                        FragmentViewBindingDelegate.this.binding = null;
                                    } else {
                                        h_2.f("owner");
                                        throw null;
                                    }
                                }

                                @Override
                                public void c(n_2 owner) {
                                    d.a(this, owner);
                                }

                                @Override
                                public void e(n_2 owner) {
                                    d.c(this, owner);
                                }

                                @Override
                                public void f(n_2 owner) {
                                    d.e(this, owner);
                                }

                                @Override
                                public void g(n_2 owner) {
                                    d.f(this, owner);
                                }
                            });
                        }
                    });
                    return;
                }
                h_2.f("owner");
                throw null;
            }

            @Override
            public void e(n_2 owner) {
                d.c(this, owner);
            }

            @Override
            public void f(n_2 owner) {
                d.e(this, owner);
            }

            @Override
            public void g(n_2 owner) {
                d.f(this, owner);
            }
        });
    }
}
