package com.dratetor.router.component;

import com.dratetor.router.protocol.function.UniversalComponentProtocol;

/**
 * Settings shared by every part of the SDK, from the project's config.
 */
public class UniversalComponent extends ServiceComponent implements UniversalComponentProtocol {

    @Override
    public String getNewPushDomain() {
        return projectInfo().getNewPushDomain();
    }
}
