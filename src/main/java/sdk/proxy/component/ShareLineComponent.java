/*
 * Service component that forwards each share request and its listener to the LineShareHelper
 * singleton, which replaces any previously stored share.
 */
package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareLineProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;

public class ShareLineComponent extends ServiceComponent implements ShareLineProtocol {
    @Override
    public void share(ShareInfo shareInfo, ShareListener shareListener) {
        LineShareHelper.getInstance().share(shareInfo, shareListener);
    }
}
