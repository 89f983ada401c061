package sdk.proxy.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dratetor.router.internal.Debugger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Line压缩图片工具类
 */
public class ImageUtils {


    /**
     * Re-encodes as JPEG, lowering quality by one from 90 until size/1024 is at most 90, that is
     * under 93,184 bytes, or quality 0 is reached, then decodes the result.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 90 && options >= 0) { // 循环判断如果压缩后图片是否大于90kb,大于继续压缩
            Debugger.i("Line压缩图片", "size " + baos.toByteArray().length / 1024);
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
            options--;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }
}
