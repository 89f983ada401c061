package com.dratetor.router.component;

import com.dratetor.router.protocol.function.ObbProtocol;

/**
 * The OBB expansion-file component: keeps the licensing public key the channel hands it.
 */
public class ObbDownloaderComponent extends ServiceComponent implements ObbProtocol {

    private String publicKey;

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
