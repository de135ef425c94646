package app.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.data.config.Config;

import com.yacinenew.tv21.alpha.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
  public static final void showUpdateDialog(final Activity activity, final Config config, final Function1<? super Boolean, kotlin.Unit> onResult) {
    if (activity == null) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      throw null;
    }

    if (config == null) {
      Intrinsics.checkParameterIsNotNull(config, "config");
      throw null;
    }

      // Status 1 skips the dialog and reports true at once; any other value shows the update
      // prompt.
      if (config.app.status != 1) {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          String message = config.app.updateMsg;
          builder.setMessage(message);
          DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  // This choice never calls onResult. The installer takes over once the download
                  // finishes.
                  new ApkDownloadTask(activity, new ProgressDialog(activity)).execute(new String[]{config.app.downloadLink});
              }
          };
          builder.setPositiveButton(R.string.ابدأ_التحديث, updateListener);
          DialogInterface.OnClickListener externalListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  Context context = activity;
                  if (context == null) {
                      Intrinsics.checkParameterIsNotNull(context, "context");
                      throw null;
                  }
                  try {
                      // Failing to open the page is only logged; the caller still gets false.
                      context.startActivity(new Intent(Intent.ACTION_VIEW,
                              Uri.parse("http://www.updates.example")));
                  } catch (Exception error) {
                      error.printStackTrace();
                  }

                  // Both choices other than updating report false to the caller.
                  onResult.invoke(false);
              }
          };
          builder.setNegativeButton(R.string.تحميل_خارجي, externalListener);
          DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialogInterface, int which) {
                  onResult.invoke(false);
              }
          };
          builder.setNeutralButton(R.string.خروج, exitListener);
          Dialog alertDialog = builder.create();
          // Not cancellable, so back cannot close the dialog without one of the three choices.
          alertDialog.setCancelable(false);
          alertDialog.show();
      } else {
          onResult.invoke(true);
      }
  }
}
