/*
 * Shows the TV main layout and, on creation, sets the default tracker's "&cd" field to "TV" before
 * passing it a value built by f. Search requests open SearchActivity.
 */
package dev.pankaj.yacinetv.tvui.main;

import android.content.Intent;
import android.os.Bundle;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.tvui.search.SearchActivity;

import i.n.d.e_2;

import j.d.b.c.b.f;
import j.d.b.c.b.h_2;

public final class MainActivity extends e_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_tv);
        h_2 tracker = MainApp.getInstance().getDefaultTracker();
        tracker.x0("&cd", "TV");

        tracker.w0(new f().a());
    }

    @Override
    public boolean onSearchRequested() {
        startActivity(new Intent(this, SearchActivity.class));

        // Returning true reports the search request as handled.
        return true;
    }
}
