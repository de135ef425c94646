package app.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertController;

import app.data.config.Config;

import com.yacinenew.tv21.alpha.R;

import n.p.b.l_2;
import n.p.c.h_2;

/**
 * Handles showing Dialog instances for notifying users about new updates and downloading them.
 */
public final class UpdateDialogs {

  /**
   * Shows an Alert Dialog to notify the user about a new update unless the config reports status 1,
   * otherwise, it passes {@code true} to {@code onResult}.
   *
   * @param activity that owns this Dialog
   * @param config that contains information regarding the update
   * @param onResult that will be executed after the user picked an option on the Dialog
   */
  public static final void showUpdateDialog(final Activity activity, final Config config, final l_2<? super Boolean, n.l_2> onResult) {
    if (activity == null) {
      h_2.f("activity");
      throw null;
    }

    if (config == null) {
      h_2.f("config");
      throw null;
    }

      if (config.app.status != 1) {
          i.b.k.g_2.a builder = new i.b.k.g_2.a(activity);
          String message = config.app.message;
          builder.a.h = message;
          DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  new ApkDownloadTask(activity, new ProgressDialog(activity)).execute(new String[]{config.app.url});
              }
          };
          AlertController.b updateParams = builder.a;
          updateParams.i = updateParams.a.getText(R.string.ابدأ_التحديث);
          builder.a.j = updateListener;
          DialogInterface.OnClickListener externalListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  Context context = activity;
                  if (context == null) {
                      h_2.f("context");
                      throw null;
                  }
                  try {
                      context.startActivity(new Intent(Intent.ACTION_VIEW,
                              Uri.parse("http://www.updates.example")));
                  } catch (Exception error) {
                      error.printStackTrace();
                  }

                  onResult.c(false);
              }
          };
          AlertController.b externalParams = builder.a;
          externalParams.k = externalParams.a.getText(R.string.تحميل_خارجي);
          builder.a.l = externalListener;
          DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  onResult.c(false);
              }
          };
          AlertController.b exitParams = builder.a;
          exitParams.m = exitParams.a.getText(R.string.خروج);
          builder.a.n = exitListener;
          Dialog alertDialog = builder.a();
          alertDialog.setCancelable(false);
          alertDialog.show();
      } else {
          onResult.c(true);
      }
  }
}
