/*
 * Stand-in for the generated mediator of the forced-update module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class ForceUpdateComponentMediator {

    public synchronized static void init() {
    }
}
