package com.dratetor.router.protocol.function;

/**
 * The OBB expansion-file component: keeps the licensing public key.
 */
public interface ObbProtocol {

    void setPublicKey(String publicKey);
}
