/*
 * Contract for the start-up screen: end the app, open the update download, and show the details of
 * an available update.
 */
package com.obbedex.sdk.hmt.ui.view.init;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.ui.IBaseView;

public interface IInitView extends IBaseView {
    void closeApp();
    void downloadApk();
    void openUpdateView(UpdateBean updateBean);
}
