/*
 * Answers the share router's questions: the title and URL to share, whether an image was given,
 * where that image lives locally, and whether an app is installed. getImage turns a path or URL
 * into a local file path through a callback, and fetches remote images with download on a new
 * thread. The class is used through one shared instance and holds no other state.
 */
package sdk.proxy.component.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.utils.Params;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the share router reads from the game's params, the share image, and installed apps.
 */
public class ShareUtils {

    private static final ShareUtils instance = new ShareUtils();

    public interface GetImageCallback {
        void onGetImageSuccess(String path);

        void onGetImageFail(String message);
    }

    public static ShareUtils getInstance() {
        return instance;
    }

    /**
     * The title is looked up under the keys share_title and title; which one wins when both are
     * present is up to Params.getString.
     */
    public String handleShareTitle(String appId, Params params) {
        return params.getString("share_title", "title");
    }

    public String handleShareUrl(String appId, Params params) {
        return params.getString("share_url", "url");
    }

    /**
     * True when the params carry an image path or URL (the keys the router reads it from).
     */
    public boolean isShareImage(String appId, Params params) {
        // An empty or absent value under all four keys counts as no image.
        return !TextUtils.isEmpty(params.getString("share_image_path", "imgUrl", "imagePath", "imageURL"));
    }

    /**
     * A local file is answered as it is; an http(s) URL is downloaded to the app's cache on a
     * worker thread and answered on the main thread; a missing file or a failed download fails.
     */
    public void getImage(final Context context, final String path, final GetImageCallback callback) {
        // Empty and local paths answer synchronously on the caller's thread, while URLs answer
        // later on the main thread, so callers must handle both.
        if (TextUtils.isEmpty(path)) {
            callback.onGetImageFail("no image");
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file name comes from the URL's hash, so sharing the same URL again
                    // writes over the same cache file instead of adding a new one.
                    final File file = new File(context.getCacheDir(), "share_image_" + Integer.toHexString(path.hashCode()));
                    String error = null;
                    try {
                        download(path, file);
                    } catch (IOException e) {
                        // A partly written file is removed so that a failed download leaves
                        // nothing in the cache.
                        file.delete();
                        error = "download of " + path + " failed: " + e;
                    }
                    // The error is copied into a final local because the inner Runnable can only
                    // read effectively final variables.
                    final String message = error;
                    ApplicationUtil.runOnMain(context, new Runnable() {
                        @Override
                        public void run() {
                            if (message == null) {
                                callback.onGetImageSuccess(file.getPath());
                            } else {
                                callback.onGetImageFail(message);
                            }
                        }
                    });
                }
            }).start();
        } else if (new File(path).isFile()) {
            // Only an existing regular file reaches this line; a directory or a missing path falls
            // through to the failure below.
            callback.onGetImageSuccess(path);
        } else {
            callback.onGetImageFail("no image at " + path);
        }
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each limit is 15 seconds, one for connecting and one for every read. A timeout surfaces
        // as an IOException, so the download fails.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // Any status other than 200, redirects included, fails the download before anything is
            // written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int length;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        } finally {
            // This runs on success and on failure, so the connection is released either way; the
            // streams have already closed through try-with-resources.
            connection.disconnect();
        }
    }

    public boolean isApkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed.
            return false;
        }
    }
}
