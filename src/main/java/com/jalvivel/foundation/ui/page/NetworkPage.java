package com.jalvivel.foundation.ui.page;

import android.content.Context;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.ReflectResourceId;

/**
 * The network-lost page (BJMGFDialog type 12): tells the user the network is gone until whoever
 * opened it closes it when the network is back.
 */
public class NetworkPage extends BaseDialogPage {

    public NetworkPage(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_network_lost_page"), context, manager, dialog);
    }

    @Override
    public void setView() {
    }

    @Override
    public boolean canBack() {
        return false;
    }
}
