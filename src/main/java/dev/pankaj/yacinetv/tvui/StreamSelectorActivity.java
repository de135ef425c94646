package dev.pankaj.yacinetv.tvui;

import android.content.Intent;
import android.os.Bundle;

import app.ui.fragment.StreamSelectionFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

public final class StreamSelectorActivity extends FragmentActivity {
    @Override
    public void onBackPressed() {
        // Leave the activity when the stream selection step is the current one.
        if (GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(getSupportFragmentManager()) instanceof StreamSelectionFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StreamSelectionFragment streamSelectionFragment = new StreamSelectionFragment();
        Intent intent = getIntent();
        streamSelectionFragment.setArguments(intent.getExtras());
        GuidedStepSupportFragment.addAsRoot(this, streamSelectionFragment, android.R.id.content);
    }
}
