/*
 * Downloads an APK from a URL into app storage and hands it to the system installer. onPreExecute
 * shows a non-cancelable progress dialog that runs from 0 to 100. doInBackground streams the file
 * to app.apk in getFilesDir and publishes each percentage as a string, which onProgressUpdate uses
 * to move the bar. onPostExecute dismisses the dialog and starts an ACTION_VIEW intent for the
 * file, or shows an error toast when the download returned null.
 */
package app.ui.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yacinenew.tv21.alpha.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApkDownloadTask extends AsyncTask<String, String, File> {

    public final Context context;
    /**
     * Supplied by the caller; it is shown in onPreExecute and dismissed in onPostExecute whether
     * the download succeeded or failed.
     */
    public final ProgressDialog progressDialog;

    /**
     * Called in UI thread after downloading completes.
     */
    @Override
    public void onPostExecute(final File result) {
        if (result == null) {
            // The download failed: nothing goes to the installer.
            progressDialog.dismiss();
            Toast.makeText(this.context, R.string.error_message, Toast.LENGTH_SHORT).show();
            return;
        }

        super.onPostExecute(result);
        progressDialog.dismiss();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start even when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(result);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider",
                    result);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // If no activity can handle the intent, startActivity throws, and the user sees the error
        // toast instead of a crash.
        try {
            this.context.startActivity(intent);
        } catch (Exception error) {
            Toast.makeText(this.context, R.string.error_message, Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
    }

    /**
     * Called in UI thread while downloading is in progress.
     */
    @Override
    public void onProgressUpdate(final String[] values) {
        if (values == null) {
            Intrinsics.checkParameterIsNotNull(values, "values");
            throw null;
        }

        super.onProgressUpdate((String[]) Arrays.copyOf(values, values.length));
        // Only the first value is read: the percentage string from doInBackground; a string that
        // is not a number would throw NumberFormatException.
        final String progress = values[0];
        if (( progress) != null) {
            progressDialog.setProgress(Integer.parseInt(progress));
        }
    }

    /**
     * Called in UI thread before downloading starts.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setTitle("Downloading…");
        progressDialog.setIndeterminate(false);
        // A max of 100 matches the percentage that doInBackground computes.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot close the dialog while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Called in background thread to start downloading.
     */
    @Override
    public File doInBackground(final String[] params) {
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }

        // The file name is fixed, so each download overwrites the previous app.apk.
        File file = new File(this.context.getFilesDir(), "app.apk");

        try {
            // Download the file to app's private directory.
            URL url = new URL(params[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            Intrinsics.checkExpressionValueIsNotNull(connection, "connection");
            long fileSize = (long) connection.getContentLength();

            try (FileOutputStream out = new FileOutputStream(file);
                 InputStream inputStream = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                // currentSize is a long so currentSize * 100 does not overflow on large files; for
                // example, 512000 of 2048000 bytes gives 25.
                long currentSize = 0;
                for (int length = inputStream.read(buffer);
                     length != -1;
                     length = inputStream.read(buffer)) {
                    currentSize += length;
                    out.write(buffer, 0, length);
                    // A server may send no length (-1): then there is no percentage to show.
                    if (fileSize > 0) {
                        publishProgress(String.valueOf((int) (currentSize * 100 / fileSize)));
                    }
                }

                out.flush();
            }
        } catch (Exception e) {
            // Any URL or I/O failure lands here; returning null makes onPostExecute show the error
            // toast.
            e.printStackTrace();
            return null;
        }

        return file;
    }

    public ApkDownloadTask(final Context context, final ProgressDialog progressDialog) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        this.context = context;
        this.progressDialog = progressDialog;
    }
}
