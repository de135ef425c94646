/*
 * Sets up an error screen inside S once super.S has run. It loads the app name, a sad-cloud
 * drawable, the error message and a retry label into inherited members, calling V0, W0, T0 or U0
 * after each related change. The retry click removes this fragment in a transaction and then calls
 * A on its manager with a new h_2(null, -1, 0).
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.yacinenew.tv21.alpha.R;

import i.n.d.a0;
import i.n.d.r;
import i.p.n.k_2;

/**
 * Displays error layout
 */
public final class ErrorFragment extends k_2 {

  @Override
  public void S(@Nullable Bundle savedInstanceState) {
    super.S(savedInstanceState);
    P0(B().getString(R.string.app_name));
    m0 = i.i.f.a.d(x0(), R.drawable.lb_ic_sad_cloud);
    V0();
    n0 = B().getString(R.string.error_message);
    W0();
    q0 = null;
    r0 = true;
    T0();
    W0();
    o0 = B().getString(R.string.retry);
    U0();
    p0 = new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        r fragmentManager = ErrorFragment.this.A();

        // Remove the error screen, then pop the back stack
        a0 ft = new i.n.d.a(fragmentManager);
        ft.h(ErrorFragment.this);
        ft.e();
        fragmentManager.A(fragmentManager.new h_2(null, -1, 0), false);
      }
    };
    U0();
  }

  @Override
  public void Y() {
    super.Y();
  }
}
