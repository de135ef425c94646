package dev.pankaj.yacinetv.tvui.main;

import android.content.Intent;
import android.os.Bundle;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.tvui.search.SearchActivity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class MainActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_tv);
        Tracker tracker = MainApp.getInstance().getDefaultTracker();
        // The screen name is set before the hit so the hit is recorded under "TV".
        tracker.set("&cd", "TV");

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public boolean onSearchRequested() {
        startActivity(new Intent(this, SearchActivity.class));

        // Returning true reports that the search request was handled here.
        return true;
    }
}
