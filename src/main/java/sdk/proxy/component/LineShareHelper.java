package sdk.proxy.component;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * Singleton that sends a ShareInfo to the chat-picker activity named by LINE_PKG_NAME and
 * LINE_CLASS_NAME. Only the latest shareInfo and listener are kept; a background html share keeps
 * its own.
 */
public class LineShareHelper {

    private static volatile LineShareHelper instance;
    private ShareInfo shareInfo;
    private ShareListener shareListener;
    private static final String LINE_PKG_NAME = "jp.naver.line.android";
    private static final String LINE_CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity";

    /**
     * Double-checked locking. Because instance is volatile, other threads never see a partly built
     * object.
     */
    public static LineShareHelper getInstance() {
        if (instance == null) {
            synchronized (LineShareHelper.class) {
                if (instance == null) {
                    instance = new LineShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Image_Text goes down the image path and Http goes through shareHtml. Any other type does
     * nothing and calls neither listener callback.
     */
    public void share(ShareInfo shareInfo, ShareListener shareListener) {
        this.shareInfo = shareInfo;
        this.shareListener = shareListener;
        if (shareInfo.getShareType() == ShareType.Text) {
            shareText();
        } else if (shareInfo.getShareType() == ShareType.Image || shareInfo.getShareType() == ShareType.Image_Text) {  //图文也走的图片
            shareImage();
        } else if (shareInfo.getShareType() == ShareType.Http) {
            shareHtml();    //h5与图文一样分享
        }
    }

    /**
     * line 分享文字
     */
    private void shareText() {
        // Success is reported before the activity starts, so it means the intent was built, not
        // that anything was sent. The title goes as EXTRA_SUBJECT and the content as EXTRA_TEXT.
        shareListener.shareSuccess(shareInfo, SharePlatformType.line);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
        intent.setComponent(new ComponentName(LINE_PKG_NAME, LINE_CLASS_NAME));
        ProxyPool.getInstance().getContext().startActivity(Intent.createChooser(intent, ""));

    }

    /**
     * line 分享图片
     */
    private void shareImage() {
        Debugger.i("shareInfo image url : " + shareInfo.getImagePath());
        // Here the image path must be a local file. readBitmap only checks File.exists, so a URL
        // gives null and shareError.
        Bitmap bitmap = readBitmap(shareInfo.getImagePath());
        if (bitmap == null) {
            shareListener.shareError(shareInfo, SharePlatformType.line);
            return;
        }
        shareListener.shareSuccess(shareInfo, SharePlatformType.line);
        Bitmap compressBitmap = ImageUtils.compressImage(bitmap);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // insertImage stores the compressed bitmap in the shared image store and returns a content
        // URI string, which is what the receiving app reads.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(ProxyPool.getInstance().getContext().getContentResolver(), compressBitmap, null, null));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        intent.setComponent(new ComponentName(LINE_PKG_NAME, LINE_CLASS_NAME));
        ProxyPool.getInstance().getContext().startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * line 分享html
     */
    private void shareHtml() {
        // The worker and the main step read these, not the fields a later share() replaces.
        final ShareInfo shareInfo = this.shareInfo;
        final ShareListener shareListener = this.shareListener;
        Debugger.i("shareHtml: " + shareInfo.getImagePath());
        // This is decided on the calling thread so that the worker and the main-thread step agree
        // on whether a download happened.
        final boolean webImage = isWebImage(shareInfo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (webImage) {
                    // The download runs off the main thread. Decoding and startActivity are posted
                    // back to main. A failed download leaves no file, so the main step then finds
                    // none and reports the error.
                    downloadPicture(shareInfo.getImagePath());
                }
                ApplicationUtil.runOnMain(ProxyPool.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap;
                        if (webImage) {
                            // This is the fixed path that downloadPicture writes.
                            bitmap = readBitmap(Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png");
                        } else {
                            bitmap = readBitmap(shareInfo.getImagePath());
                        }
                        if (bitmap == null) {
                            Debugger.i("图片读取异常");
                            shareListener.shareError(shareInfo, SharePlatformType.line);
                            return;
                        }
                        shareListener.shareSuccess(shareInfo, SharePlatformType.line);
                        // Each side is halved before compressing, e.g. 1080x1920 becomes 540x960,
                        // a quarter of the pixels.
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);

                        Bitmap compressBitmap = ImageUtils.compressImage(bitmap);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(ProxyPool.getInstance().getContext().getContentResolver(), compressBitmap, null, null));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/jpeg");
                        // Unlike shareImage, this also passes the title and content as text
                        // extras.
                        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
                        intent.setComponent(new ComponentName(LINE_PKG_NAME, LINE_CLASS_NAME));
                        ProxyPool.getInstance().getContext().startActivity(Intent.createChooser(intent, ""));
                    }
                });
            }
        }).start();
    }


    private boolean isWebImage(ShareInfo shareInfoParam) {
        boolean webImage = false;
        if (TextUtils.isEmpty(shareInfoParam.getImagePath())) {
            webImage = false;
        } else if (shareInfoParam.getImagePath().contains("http://") || shareInfoParam.getImagePath().contains("https://")) {
            webImage = true;
        }
        return webImage;
    }

    /**
     * 判断文件是否存在 若存在即读取.
     */
    private Bitmap readBitmap(String path) {
        // Returns null when there is no path (a web share without an image), the file is missing
        // or BitmapFactory cannot decode it.
        Bitmap bitmap = null;
        File file = path == null ? null : new File(path);
        if (file != null && file.exists()) {
            Debugger.i("file path : " + file.getPath());
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } else {
            Debugger.i("图片不存在");
        }
        return bitmap;
    }


    /**
     * Buffers the whole response in memory, then writes it to the fixed png path (making the
     * hwypictures directory when missing), replacing any earlier file. On an error it is printed
     * and the file deleted, so that no earlier image is shared instead.
     */
    private void downloadPicture(String imageUrl) {
        Debugger.i("开始下载图片");
        String imageName = Environment.getExternalStorageDirectory().getPath() + "/hwypictures/bjmHtml.png";
        try {
            URL url = new URL(imageUrl);
            DataInputStream dataInputStream = new DataInputStream(url.openStream());
            new File(imageName).getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(new File(imageName));

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;

            while ((length = dataInputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            byte[] bytes = outputStream.toByteArray();
            fileOutputStream.write(bytes);

            dataInputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(imageName).delete();
        }
    }
}
