/*
 * Hosts a stream selection fragment built from the launching intent's extras and adds it under a
 * fixed tag. If a fragment with that tag already exists, it logs a warning and adds nothing.
 * Before adding, it stores uiStyle 2 in the fragment's arguments. A back press finishes the
 * activity when the current step is the stream selection fragment, and otherwise makes a different
 * call.
 */
package dev.pankaj.yacinetv.tvui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.ui.fragment.StreamSelectionFragment;

import i.n.d.e_2;
import i.n.d.r;
import i.p.n.l_2;

public final class StreamSelectorActivity extends e_2 {
    @Override
    public void onBackPressed() {
        // Leave the activity when the stream selection step is the current one.
        if (l_2.N0(t()) instanceof StreamSelectionFragment) {
            finish();
        } else {
            j_3.b();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StreamSelectionFragment streamSelectionFragment = new StreamSelectionFragment();
        Intent intent = getIntent();
        streamSelectionFragment.B0(intent.getExtras());
        getWindow().getDecorView();
        r fragmentManager = t();
        // A fragment already registered under this tag, such as one restored with saved state,
        // stops the add, and the newly built fragment is dropped.
        if (fragmentManager.I("leanBackGuidedStepSupportFragment") != null) {
            Log.w("GuidedStepF", "Fragment is already exists, likely calling addAsRoot() when savedInstanceState is not null in Activity.onCreate().");
            return;
        }
        i.n.d.a transaction = new i.n.d.a(fragmentManager);
        // Switch the fragment to ui style 2, creating its arguments if it has none.
        Bundle arguments = streamSelectionFragment.k;
        boolean createdArguments = false;
        // A missing bundle or key counts as style 1, so with no arguments oldUiStyle is 1 and the
        // check below is true.
        int oldUiStyle = arguments == null ? 1 : arguments.getInt("uiStyle", 1);
        Bundle newArguments = streamSelectionFragment.k;
        if (newArguments == null) {
            newArguments = new Bundle();
            createdArguments = true;
        }
        newArguments.putInt("uiStyle", 2);
        // An existing bundle is changed in place, so only a new one needs attaching.
        if (createdArguments) {
            streamSelectionFragment.B0(newArguments);
        }
        if (2 != oldUiStyle) {
            streamSelectionFragment.W0();
        }
        transaction.g(16908290, streamSelectionFragment, "leanBackGuidedStepSupportFragment", 2);
        transaction.e();
    }
}
